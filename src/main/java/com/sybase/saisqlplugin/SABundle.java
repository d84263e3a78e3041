/*
 * Supplies the default user interface text as a fixed array of key and text pairs that
 * ListResourceBundle turns into lookups. SABundleBase.getBundle names this class, so lookups fall
 * back to it. A '&' in a text marks the mnemonic letter: getLabelText drops the first '&' and
 * getMnemonic returns the character after it. "{n}" markers are filled by getFormattedString,
 * which replaces each one with args[n].
 */
package com.sybase.saisqlplugin;

/**
 * The default (English) table of user interface text, used where no locale table matches. It
 * holds the same keys as SABundle_ja and SABundle_zh_CN, with the same '&' mnemonics and "{n}"
 * arguments.
 */
public class SABundle extends SABundleBase
{
    /**
     * Each row is {key, text}, and the key must be a String. Example: "Disable editin&g" is shown
     * as "Disable editing", with mnemonic 'g' and displayed index 14. A text with no '&', such as
     * "All rows", gets mnemonic 0 and index -1. NO_PLAN puts its argument after a line break:
     * getFormattedString("NO_PLAN", "x") gives "There is no plan for the SQL statement.\nx". A key
     * listed twice keeps only one of its texts, so each key must stay unique.
     */
    static final Object[][] _contents =
    {
        { "SA_PLUGIN_NAME", "SQL Anywhere" },
        { "UL_PLUGIN_NAME", "UltraLite" },
        { "IQ_PLUGIN_NAME", "Sybase IQ" },
        { "ISQL_CAPTION", "Interactive SQL" },
        { "PLAN_VIEWER_OPTIONS_TITLE", "Plan Viewer Options" },
        { "PLAN_VIEWER_STATISTICS_LEVEL", "Statistics &level:" },
        { "PLAN_VIEWER_CURSOR_TYPE", "Cursor &type:" },
        { "PLAN_VIEWER_UPDATE_STATUS", "&Update status:" },
        { "PLAN_VIEWER_OPTIMIZER_ESTIMATES_ONLY", "Optimizer estimates only" },
        { "PLAN_VIEWER_DETAILED_AND_NODE_STATISTICS", "Detailed and node statistics" },
        { "PLAN_VIEWER_DETAILED_STATISTICS", "Detailed statistics" },
        { "PLAN_VIEWER_ASENSITIVE", "Asensitive" },
        { "PLAN_VIEWER_INSENSITIVE", "Insensitive" },
        { "PLAN_VIEWER_KEYSET_DRIVEN", "Keyset-driven" },
        { "PLAN_VIEWER_SENSITIVE", "Sensitive" },
        { "PLAN_VIEWER_READ_WRITE", "Read-write" },
        { "PLAN_VIEWER_READ_ONLY", "Read-only" },
        { "PLAN_VIEWER_OK", "OK" },
        { "PLAN_VIEWER_CANCEL", "Cancel" },
        { "COMMANDS_OPTIONS_PAGE_TITLE", "Commands" },
        { "AUTO_COMMIT", "&Commit after every statement" },
        { "COMMIT_ON_EXIT", "Commit on e&xit or disconnect" },
        { "SHOW_PROGRESS_MESSAGES", "&Show progress messages" },
        { "RESULTS_OPTIONS_PAGE_TITLE", "Results" },
        { "DISPLAY_GROUP_BOX_TITLE", "Display" },
        { "STYLE_GROUP_BOX_TITLE", "Style" },
        { "PROCESSING_GROUP_BOX_TITLE", "Result processing" },
        { "FONT_GROUP_BOX_TITLE", "Font" },
        { "DISPLAY_NULL_VALUES_AS", "&Display null values as:" },
        { "TRUNCATION_LENGTH", "&Truncation length:" },
        { "MAX_DISPLAY_ROWS", "&Maximum number of rows to display:" },
        { "AUTO_REFETCH", "Automatically &refetch results" },
        { "DISABLE_EDITING", "Disable editin&g" },
        { "AUTO_RELEASE_LOCKS", "A&utomatically release database locks" },
        { "SHOW_ROW_NUMBER", "S&how row number" },
        { "DISPLAY_ALL_ROWS", "All rows" },
        { "FONT", "&Font:" },
        { "RST_SYSTEM_FONT", "(System)" },
        { "RST_EDITOR_FONT", "(Editor)" },
        { "RST_CUSTOM_FONT", "Custom..." },
        { "HOW_DO_YOU_WANT_RESULTS_DISPLAYED", "How do you want results displayed?" },
        { "GRIDS", "&Scrollable tables" },
        { "GRIDS_EXPLANATION", "Scrollable tables show one result set. The data in the table can be edited." },
        { "TEXT", "Te&xt" },
        { "TEXT_EXPLANATION", "Results are shown as text in a fixed-width font. The results cannot be edited." },
        { "WHEN_EXECUTING_BATCHES", "When executing batches:" },
        { "SHOW_RESULTS_FROM_LAST_STATEMENT", "Show results from the &last statement" },
        { "SHOW_RESULTS_FROM_EACH_STATEMENT", "Show results from &each statement" },
        { "FOR_STATEMENTS_THAT_RETURN_MULTIPLE_RESULT_SETS", "For statements that return multiple result sets:" },
        { "SHOW_FIRST_RESULT_SET", "Show &only the first result set" },
        { "SHOW_ALL_RESULT_SETS", "Show &all result sets" },
        { "ISQL_VALIDATE_FILE_READ", "A procedure or trigger is requesting to read the file '{0}'." },
        { "ISQL_VALIDATE_FILE_WRITE", "A procedure or trigger is requesting to write the file '{0}'." },
        { "ISQL_VALIDATE_FILE_ALLOW", "&Allow this transfer" },
        { "ISQL_VALIDATE_FILE_DISALLOW", "&Disallow this transfer" },
        { "ISQL_VALIDATE_FILE_ALLOW_ALL", "Allow this and a&ll later transfers on this connection" },
        { "ISQL_VALIDATE_FILE_DISALLOW_ALL", "Disallow this and all lat&er transfers on this connection" },
        { "PRINTING_CAPTION", "Printing" },
        { "PRINTING_COMPLETED", "Printing is complete." },
        { "PRINTING_CANCELLED", "Printing was cancelled." },
        { "NO_PLAN", "There is no plan for the SQL statement.\n{0}" },
        { "WORKING", "Working..." },
        { "PLAN_RETRIEVAL_ERROR", "An error occurred while retrieving the plan. Check your query and try again." },
        { "CONNECTION_BUSY", "The plan could not be retrieved because another window is using the database connection." },
        { "GET_PLAN", "&Get Plan" },
        { "ERR_COULD_NOT_LOAD_DATABASE_DRIVER", "Could not connect to the database because the JDBC-ODBC driver could not be loaded." },
        { "ERR_COULD_NOT_CONNECT", "Could not open the database connection.\n{0}" },
        { "ERR_COULD_NOT_DISCONNECT", "Could not close the database connection.\n{0}" },
        { "ERR_NO_SQLSTATE", "(none)" },
        { "ERR_SQLCODE_AND_ODBC_3_STATE", "SQLCODE={0}, ODBC 3 state=\"{1}\"" },
        { "ERR_COULD_NOT_COMMIT_BEFORE_DISCONNECTING", "Could not commit the changes before disconnecting." },
        { "ERR_COULD_NOT_SAVE_PLAN", "Could not save the plan.\n{0}" },
        { "ERR_ONLINE_HELP_IS_NOT_INSTALLED", "The online help is not installed." },
        { "ERR_CONNECTION_IS_CLOSED", "The database connection is closed." },
        { "WARN_READONLY_DATABASE", "You are connected to a read-only database.\nSome Interactive SQL features are disabled." },
    };

    /**
     * Returns the static table itself, as the other locale tables do.
     */
    public @Override Object[][] getContents()
    {
        // No copy is made, so a change to an element of _contents is seen by every later caller of
        // this method.
        return _contents;
    }
}

package com.sybase.saisqlplugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.util.CommandLineOptionMetaData;

import ianywhere.ml.jdbcodbc.jdbc4.BridgeConnection;

import java.awt.Window;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import sybase.isql.ISQLConnection;
import sybase.isql.ISQLHost;
import sybase.isql.ISQLPlanViewer;
import sybase.isql.ISQLPlugin;
import sybase.isql.ISQLPluginException;
import sybase.isql.ISQLPreference;

/**
 * Base of the plugins that connect through the JDBC-ODBC driver. It keeps the preferences of each
 * connection, takes the driver's messages and file transfer checks, and looks up help.
 */
public abstract class SAISQLPlugin implements ISQLPlugin
{
    /**
     * The defaults of every preference that the plugin reads. The client file preferences are
     * neither On nor Off, so the user is asked each time.
     */
    private static final ISQLPreference[] PREFERENCES =
    {
        new ISQLPreference("allowClientFileRead", "Prompt"),
        new ISQLPreference("allowClientFileWrite", "Prompt"),
        // Bit 0 shows the driver's messages.
        new ISQLPreference("messages", "1"),
        new ISQLPreference("autoCommit", "Off"),
        new ISQLPreference("commitOnExit", "On"),
        new ISQLPreference("nullValue", "(NULL)"),
        new ISQLPreference("truncationLength", "256"),
        new ISQLPreference("maxDisplayRows", "500"),
        new ISQLPreference("displayAllRows", "Off"),
        new ISQLPreference("showRowNumber", "On"),
        new ISQLPreference("showResultsAsText", "Off"),
        new ISQLPreference("autoRefetch", "On"),
        new ISQLPreference("disableEditing", "Off"),
        new ISQLPreference("autoReleaseLocks", "On"),
        new ISQLPreference("showResultsFromEachStatement", "Off"),
        new ISQLPreference("showAllResultSets", "Off"),
        // 0 system font, 1 editor font, 2 custom font.
        new ISQLPreference("resultsFont", "0"),
    };

    /**
     * The plugin made last, for the customization pages.
     */
    private static SAISQLPlugin _this = null;

    /**
     * Host this plugin is running in.
     */
    private ISQLHost _host = null;

    // Preferences set for each connection; one that is not set here has its default.
    private final HashMap<ISQLConnection, HashMap<String, String>> _preferences =
            new HashMap<ISQLConnection, HashMap<String, String>>();

    // What works as it does for any ODBC data source is handed to the generic plugin.
    private final GenericODBCPlugin _generic = new GenericODBCPlugin();

    /**
     * Keeps the most recently constructed instance for getPlugin().
     */
    protected SAISQLPlugin()
    {
        // Each new instance replaces the last, whatever its subclass. The field is set before the
        // subclass constructor body runs.
        _this = this;
    }

    /**
     * @return the plugin made last, or null until one exists.
     */
    static SAISQLPlugin getPlugin()
    {
        return _this;
    }

    /**
     * @return the command line options that this plugin takes.
     */
    protected abstract CommandLineOptionMetaData[] getCommandLineOptionMetaData();

    /**
     * @return the host given to setISQLHost.
     */
    ISQLHost getISQLHost()
    {
        return _host;
    }

    /**
     * @return the connection's value of the preference, else its default; null for an unknown id.
     */
    synchronized String getStringPreference(ISQLConnection conn, String id)
    {
        // Reads and writes of the map hold this object's lock. getIntPreference and
        // getBooleanPreference reach the map only through this method.
        HashMap<String, String> values = _preferences.get(conn);
        // Uses containsKey rather than a null check, so a value set to null is returned as null
        // and not replaced by the default.
        if (values != null && values.containsKey(id))
            return values.get(id);
        // Falls back to the default of the first entry with this id.
        for (ISQLPreference preference : PREFERENCES)
        {
            if (preference.getID().equals(id))
                return preference.getDefaultValue();
        }
        return null;
    }

    /**
     * @return the connection's value of the preference, as a number.
     */
    int getIntPreference(ISQLConnection conn, String id)
    {
        // For example "500" gives 500. A value that is not an integer, or the null returned for an
        // unknown id, throws NumberFormatException.
        return Integer.parseInt(getStringPreference(conn, id));
    }

    /**
     * @return true when the connection's value of the preference is On.
     */
    boolean getBooleanPreference(ISQLConnection conn, String id)
    {
        // The comparison ignores case, so "on" and "ON" count as true, and "Off", "Prompt" and any
        // other text are false. An unknown id gives null and throws NullPointerException.
        return getStringPreference(conn, id).equalsIgnoreCase("On");
    }

    /**
     * Sets the connection's value of the preference.
     */
    synchronized void setStringPreference(ISQLConnection conn, String id, String value)
    {
        // A connection's map is made on its first set; a connection with no map reads only
        // defaults.
        _preferences.computeIfAbsent(conn, c -> new HashMap<String, String>()).put(id, value);
    }

    /**
     * Sets the connection's value of the preference to On or Off.
     */
    void setBooleanPreference(ISQLConnection conn, String id, boolean value)
    {
        // Writes the same spelling the defaults use, which getBooleanPreference reads back.
        setStringPreference(conn, id, value ? "On" : "Off");
    }

    @Override
    public String[] processCommandLineOptions(String[] commandLineArgs)
    {
        return _generic.processCommandLineOptions(commandLineArgs);
    }

    @Override
    public boolean setISQLHost(ISQLHost host)
    {
        // Always accepts the host.
        _host = host;

        return true;
    }

    @Override
    public boolean supportsPlanViewer() { return _generic.supportsPlanViewer(); }

    @Override
    public ISQLPlanViewer getPlanViewer(ISQLConnection conn) { return _generic.getPlanViewer(conn); }

    @Override
    public ISQLPreference[] getPreferences(ISQLConnection connection)
    {
        // A copy of the array, so a caller cannot replace or reorder the defaults; the
        // ISQLPreference objects themselves are shared.
        return PREFERENCES.clone();
    }

    @Override
    public String[] getPreferenceValues(ISQLConnection conn,
                                        String... preferenceIDs)
    {
        // One value per id, in the same order; an unknown id gives null.
        String[] result = new String[preferenceIDs.length];
        for (int i = 0; i < preferenceIDs.length; i++)
        {
            result[i] = getStringPreference(conn, preferenceIDs[i]);
        }
        return result;
    }

    @Override
    public void setPreferenceValue(ISQLConnection conn, boolean isFile, String pref, String prefValue)
    {
        // isFile plays no part here: every value goes to this connection's map.
        setStringPreference(conn, pref, prefValue);
    }

    @Override
    public boolean isPreferenceLocked(ISQLConnection conn, String p)
    {
        return _generic.isPreferenceLocked(conn, p);
    }

    /**
     * @return A new ASAConnectionInfo.
     */
    @Override
    public AbstractConnectionInfo getConnectionInfo()
    {
        // connect accepts only this type of info.
        return new ASAConnectionInfo();
    }

    @Override
    public boolean supportsODBCDriver(String driver)
    {
        return _generic.supportsODBCDriver(driver);
    }

    @Override
    public boolean supportsODBCDSN(String dsn) { return _generic.supportsODBCDSN(dsn); }

    /**
     * Opens the connection and registers a driver message handler on it.
     */
    @Override
    public Connection connect(ISQLConnection conn, AbstractConnectionInfo info)
            throws ISQLPluginException
    {
        // Only ASAConnectionInfo is accepted, because the cast below depends on it.
        if (info instanceof ASAConnectionInfo == false)
            throw new IllegalArgumentException("Expected ASAConnectionInfo, got "
                    + info.getClass().getName());

        try
        {
            // Set before getConnection, so the connection is opened with this loader already in
            // place.
            info.setClassLoader(getClass().getClassLoader());
            Connection result = ((ASAConnectionInfo) info).getConnection();
            // One handler takes both the driver's messages and its file transfer checks.
            IAnywhereDriverMessageHandler handler = new IAnywhereDriverMessageHandler(this, conn);
            BridgeConnection driver = BridgeConnection.of(result);
            // Both are registered before the connection is returned, so the caller's first
            // statement already reaches the handler.
            driver.setMessageHandler(handler);
            driver.setFileTransferCallback(handler);
            return result;
        }
        catch (SQLException ex)
        {
            // Only SQLException is wrapped, keeping its message and cause; the
            // IllegalArgumentException above reaches the caller as it is.
            throw new ISQLPluginException(ex.getLocalizedMessage(), ex);
        }
    }

    @Override
    public void disconnect(ISQLConnection conn) throws ISQLPluginException
    {
        _generic.disconnect(conn);
    }

    @Override
    public String getPlanFileExtension() { return _generic.getPlanFileExtension(); }

    @Override
    public int[] getDatabaseVersion(ISQLConnection conn)
    {
        return _generic.getDatabaseVersion(conn);
    }

    @Override
    public String[] getConnectionProperties(ISQLConnection conn,
                                            ConnectionPropertyID[] ids)
    {
        return _generic.getConnectionProperties(conn, ids);
    }

    @Override
    public String getHelpIDForError(int errorCode) { return _generic.getHelpIDForError(errorCode); }

    @Override
    public String[] getHelpIDForSQL(String statement)
    {
        return LocalHelpManager.hasHelpForSQL(statement);
    }

    @Override
    public boolean showHelp(Window owner, String helpID)
    {
        // Returns true whether or not help could be shown. owner may be null, as the options pages
        // pass.
        LocalHelpManager.showHelp(owner, helpID, false);
        return true;
    }

    @Override
    public boolean updateHelp(Window owner, String helpID)
    {
        return _generic.updateHelp(owner, helpID);
    }

    @Override
    public String getHelpFilePrefix()
    {
        return _generic.getHelpFilePrefix();
    }

    @Override
    public String getHelpFileSuffix()
    {
        return _generic.getHelpFileSuffix();
    }

    @Override
    public String getHelpFileFolder()
    {
        return _generic.getHelpFileFolder();
    }

    @Override
    public boolean supportsStoredProcedures() { return _generic.supportsStoredProcedures(); }

    @Override
    public String getProcedureSQL(ISQLConnection conn,
            String catalog, String schema, String procedure)
                                                    throws SQLException
    {
        return _generic.getProcedureSQL(conn, catalog, schema, procedure);
    }

    @Override
    public String getProcedureSignature(ISQLConnection conn,
                                        String catalog,
                                        String schema,
                                        String procedure)
                                                throws SQLException
    {
        return _generic.getProcedureSignature(conn, catalog, schema, procedure);
    }
}

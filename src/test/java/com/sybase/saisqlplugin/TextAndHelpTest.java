/*
 * Checks the localized text tables and the help lookup. The three bundles must hold the same keys.
 * With the default locale set to Japan, both the plugin name and the file read prompt must come
 * from the Japanese table, and the locale is restored in finally so later tests keep theirs. The
 * help folder is tested first with the isql.helpFolder property set and then without it.
 */
package com.sybase.saisqlplugin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextAndHelpTest
{
    @Test
    void everyKeyIsInAllThreeTables()
    {
        assertEquals(new SABundle().keySet(), new SABundle_ja().keySet());
        assertEquals(new SABundle().keySet(), new SABundle_zh_CN().keySet());
    }

    @Test
    void textComesFromTheTableOfTheDefaultLocale(@TempDir Path dir) throws Exception
    {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.JAPAN);
        try
        {
            IQISQLPlugin plugin = new IQISQLPlugin();
            assertEquals(new SABundle_ja().getString("IQ_PLUGIN_NAME"), plugin.getPluginName());
            TestHost host = new TestHost();
            Statement statement = host.connect(plugin, "-iq", "-c", "DBF=" + dir.resolve("db")).createStatement();
            host._answers.add(1);
            // Answer 1 refuses the read, so the statement fails, but only after the prompt has
            // been recorded.
            assertThrows(SQLException.class, () -> statement.execute("SELECT FILE_READ('a.txt')"));
            // The table text holds a {0} placeholder, and replacing it by hand gives the text that
            // the prompt should begin with.
            String prompt = new SABundle_ja().getString("ISQL_VALIDATE_FILE_READ").replace("{0}", "a.txt");
            assertTrue(host._prompts.get(0).startsWith(prompt + " "), host._prompts.get(0));
            plugin.disconnect(host);
        }
        finally
        {
            Locale.setDefault(locale);
        }
    }

    @Test
    void helpFolderAndStatementHelp()
    {
        IQISQLPlugin plugin = new IQISQLPlugin();
        // The quotes around the value are dropped in the result, and a separator is added.
        System.setProperty("isql.helpFolder", "\"docs\"");
        try
        {
            assertEquals("docs" + File.separator, plugin.getHelpFileFolder());
        }
        finally
        {
            System.clearProperty("isql.helpFolder");
        }
        // SQLANY12 is set for the tests in pom.xml.
        assertEquals(System.getenv("SQLANY12") + File.separator + "documentation" + File.separator,
                     plugin.getHelpFileFolder());
        assertArrayEquals(new String[] { "SELECT" }, plugin.getHelpIDForSQL("  select * from t"));
        // A blank statement gives null, not an empty array.
        assertNull(plugin.getHelpIDForSQL(" "));
    }
}

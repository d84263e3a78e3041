package com.sybase.saisqlplugin;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The driver's messages and client file transfers, on an IQ plugin connection. */
class DriverMessagesTest
{
    @TempDir
    Path _dir;
    private final TestHost _host = new TestHost();
    private final IQISQLPlugin _plugin = new IQISQLPlugin();
    /**
     * Set from the fresh connection before each test. JUnit makes a new instance per test, so
     * these fields are not shared between tests.
     */
    private Statement _statement;

    @BeforeEach
    void connect() throws Exception
    {
        _statement = _host.connect(_plugin, "-iq", "-c", "DBF=" + _dir.resolve("db")).createStatement();
    }

    @AfterEach
    void disconnect() throws Exception
    {
        _plugin.disconnect(_host);
    }

    @Test
    void serverMessagesReachTheHost() throws Exception
    {
        _statement.execute("MESSAGE 'x' TO CLIENT");
        _statement.execute("message 'it''s' type warning to client");
        _statement.execute("MESSAGE 'a' TYPE ACTION TO CLIENT");
        // From here on a STATUS message is dropped while a WARNING still arrives, as the expected
        // list shows.
        _plugin.setStringPreference(_host, "messages", "2");
        _statement.execute("MESSAGE 'hidden' TYPE STATUS TO CLIENT");
        _statement.execute("MESSAGE 'w' TYPE WARNING TO CLIENT");
        // A plain message arrives as MESSAGE, while the WARNING and ACTION ones arrive as PROMPT.
        // The doubled quote comes through as one, and the lower-case statement still matches.
        assertEquals(List.of("MESSAGE: x", "PROMPT: it's", "PROMPT: a", "PROMPT: w"), _host._messages);
        // An H2 error on the missing table still surfaces as SQLException, so errors are not
        // swallowed as messages.
        assertThrows(SQLException.class, () -> _statement.execute("SELECT * FROM nosuch"));
    }

    @Test
    void clientFileReadsFollowThePreferenceOrAsk() throws Exception
    {
        // Files.writeString returns the path, so the SQL names the absolute file that was just
        // written.
        String read = "SELECT FILE_READ('" + Files.writeString(_dir.resolve("in.txt"), "data") + "')";
        _plugin.setStringPreference(_host, "allowClientFileRead", "On");
        assertTrue(_statement.execute(read));
        _plugin.setStringPreference(_host, "allowClientFileRead", "off");
        // With Off, the read is refused without a prompt, so _prompts stays empty.
        assertThrows(SQLException.class, () -> _statement.execute(read));
        assertTrue(_host._prompts.isEmpty());

        _plugin.setStringPreference(_host, "allowClientFileRead", "Prompt");
        // Answers are option indexes in the order of the prompt's options: 0 allows once, 1
        // refuses once, and 2 allows all.
        _host._answers.addAll(List.of(0, 1, 2));
        assertTrue(_statement.execute(read));
        assertThrows(SQLException.class, () -> _statement.execute(read));
        assertTrue(_statement.execute(read));
        // Allowed for all: runs unasked, with no answer left.
        assertTrue(_statement.execute(read));
        assertEquals(3, _host._prompts.size());
        // Answer 2 stored On as the read preference.
        assertEquals("On", _plugin.getStringPreference(_host, "allowClientFileRead"));
        SABundleBase bundle = SABundleBase.getBundle();
        // TestHost records the message, a space, and the options joined by '|', so the prompt must
        // end with the four choices in this order.
        assertTrue(_host._prompts.get(0).endsWith(" " + String.join("|",
                bundle.getString("ISQL_VALIDATE_FILE_ALLOW"), bundle.getString("ISQL_VALIDATE_FILE_DISALLOW"),
                bundle.getString("ISQL_VALIDATE_FILE_ALLOW_ALL"), bundle.getString("ISQL_VALIDATE_FILE_DISALLOW_ALL"))));
    }

    @Test
    void clientFileWritesAskWithTheWritePrompt()
    {
        String file = _dir.resolve("out.csv").toString();
        // Answer 3 is disallow all. The write is refused, and the write preference becomes Off
        // while the read preference stays at its earlier value.
        _host._answers.add(3);
        assertThrows(SQLException.class, () -> _statement.execute("CALL CSVWRITE('" + file + "', 'SELECT 1')"));
        assertTrue(_host._prompts.get(0).startsWith(
                SABundleBase.getBundle().getFormattedString("ISQL_VALIDATE_FILE_WRITE", file) + " "));
        assertEquals("Off", _plugin.getStringPreference(_host, "allowClientFileWrite"));
        assertEquals("Prompt", _plugin.getStringPreference(_host, "allowClientFileRead"));
    }
}

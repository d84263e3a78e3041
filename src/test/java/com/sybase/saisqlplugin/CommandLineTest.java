/*
 * Checks which connection info the generic and IQISQLPlugin plugins build from an argument list
 * and an affinity. A non-null result means the plugin takes the command line, and null means it
 * declines. The helpers make a new plugin for each call, so no state carries from one assertion to
 * the next.
 */
package com.sybase.saisqlplugin;

import static org.junit.jupiter.api.Assertions.*;
import static sybase.isql.ISQLPlugin.CommandLineOptionAffinity.*;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.GenericConnectionInfo;
import com.sybase.logon.AbstractConnectionInfo;

import org.junit.jupiter.api.Test;

import sybase.isql.ISQLPlugin.CommandLineOptionAffinity;

/** Which plugin claims a command line; the DSNs are those of src/test/resources/odbc.ini. */
class CommandLineTest
{
    private static AbstractConnectionInfo generic(CommandLineOptionAffinity affinity, String... args)
    {
        return new GenericODBCPlugin().getConnectionInfoFromCommandLineOptions(args, affinity);
    }

    private static AbstractConnectionInfo iq(CommandLineOptionAffinity affinity, String... args)
    {
        return new IQISQLPlugin().getConnectionInfoFromCommandLineOptions(args, affinity);
    }

    @Test
    void genericPluginTakesForeignDataSources()
    {
        assertInstanceOf(GenericConnectionInfo.class, generic(STRONG, "-c", "DSN=foreign"));
        // The later of -c and -datasource wins.
        assertNull(generic(STRONG, "-c", "DSN=foreign", "-datasource", "iq"));
        assertNotNull(generic(STRONG, "-datasource", "iq", "-c", "UID=u;DSN=foreign"));
        assertNotNull(generic(NONE, "-datasource", "iq"));
        // An unknown DSN is refused under WEAK but taken under NONE, so NONE acts as the last
        // resort.
        assertNull(generic(WEAK, "-datasource", "nosuch"));
        assertNotNull(generic(NONE, "-datasource", "nosuch"));
        assertNotNull(generic(STRONG, "-c", "FILEDSN=any.dsn"));
        assertNull(generic(NONE));
    }

    @Test
    void genericPluginKeepsWhatWasMergedBeforeABadArgument()
    {
        // Text left over after the DSN still yields a connection info.
        assertNotNull(generic(STRONG, "-c", "DSN=foreign;junk"));
        assertNull(generic(NONE, "-c"));
    }

    @Test
    void iqPluginTakesIQCommandLines()
    {
        assertNotNull(iq(STRONG, "-iq"));
        assertNull(iq(STRONG, "-sqlconnect", "UID=u"));
        assertNotNull(iq(WEAK, "-sqlconnect", "UID=u"));
        assertNotNull(iq(STRONG, "-datasource", "iq"));
        assertNotNull(iq(STRONG, "-c", "DSN=iq"));
        assertNull(iq(WEAK, "-datasource", "foreign"));
        assertNotNull(iq(NONE, "-datasource", "foreign"));
        // The cast relies on IQISQLPlugin returning an ASAConnectionInfo, and the "2638" argument
        // must come back as the int 2638.
        ASAConnectionInfo info = (ASAConnectionInfo) iq(STRONG, "-iq", "-host", "localhost", "-port", "2638");
        assertEquals("localhost", info.host);
        assertEquals(2638, info.port);
    }

    @Test
    void iqPluginRefusesUnparsableOrEmptyCommandLinesEvenAsLastResort()
    {
        // Even under NONE, a -c with no value after it yields null.
        assertNull(iq(NONE, "-iq", "-c"));
        assertNull(iq(NONE));
    }
}

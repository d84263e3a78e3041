/*
 * Checks that both plugins open connections through TestHost from command-line style arguments,
 * and that disconnect closes them. The generic plugin is reached through a named data source and
 * through a file data source, and an unknown name must fail. The IQ plugin opens a database file
 * in a temporary folder, runs a table create, an insert and a query on it, and then reconnects
 * through the "iq" data source.
 */
package com.sybase.saisqlplugin;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.h2.engine.Constants;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sybase.isql.ISQLPluginException;

/** Connections to the H2 databases that src/test/resources names, and to DBF files. */
class ConnectTest
{
    @Test
    void genericPluginConnectsToDataSources() throws Exception
    {
        GenericODBCPlugin plugin = new GenericODBCPlugin();
        TestHost host = new TestHost();
        Connection connection = host.connect(plugin, "-datasource", "foreign");
        // The expected version is the H2 engine's major and minor numbers followed by 0, because
        // the connection runs on H2 underneath.
        assertArrayEquals(new int[] { Constants.VERSION_MAJOR, Constants.VERSION_MINOR, 0 },
                          plugin.getDatabaseVersion(host));
        plugin.disconnect(host);
        assertTrue(connection.isClosed());

        assertFalse(host.connect(plugin, "-c", "FILEDSN=src/test/resources/h2.dsn").isClosed());
        plugin.disconnect(host);
        // An unknown data source name must make connect throw ISQLPluginException.
        assertThrows(ISQLPluginException.class, () -> host.connect(plugin, "-datasource", "nosuch"));
    }

    @Test
    void iqPluginConnectsRunsSqlAndDisconnects(@TempDir Path dir) throws Exception
    {
        IQISQLPlugin plugin = new IQISQLPlugin();
        TestHost host = new TestHost();
        // UID and PWD become H2's user and password, and the database file is created under the
        // temporary folder.
        Connection connection = host.connect(plugin, "-iq", "-c", "DBF=" + dir.resolve("iq") + ";UID=dba;PWD=sql");
        Statement statement = connection.createStatement();
        statement.execute("CREATE TABLE t (x INT)");
        assertEquals(1, statement.executeUpdate("INSERT INTO t VALUES (7)"));
        ResultSet rows = statement.executeQuery("SELECT x FROM t");
        assertTrue(rows.next());
        assertEquals(7, rows.getInt(1));
        plugin.disconnect(host);
        assertTrue(connection.isClosed());

        // execute returns true only for a statement with a result set, so this proves the
        // reconnection gives a working statement.
        assertTrue(host.connect(plugin, "-datasource", "iq").createStatement().execute("SELECT 1"));
        plugin.disconnect(host);
    }
}

// Stand-in for the maker's logon library: connection parameters, and the connection they open
// through the stand-in driver on an H2 database.
package com.sybase.logon;

import com.sybase.asa.logon.ODBCUtils;

import ianywhere.ml.jdbcodbc.jdbc4.BridgeConnection;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public abstract class AbstractConnectionInfo
{
    /** Data source name; set too when a DSN parameter is set. */
    public String dsn;

    /** Server host; null for a database file on this machine. */
    public String host;

    /** Server port; used when above 0. */
    public int port;

    private final Map<String, String> _parameters = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    private ClassLoader _classLoader = getClass().getClassLoader();

    /** The class loader that the database driver is loaded through. */
    public void setClassLoader(ClassLoader loader)
    {
        _classLoader = loader;
    }

    public void setParameter(String key, String value)
    {
        _parameters.put(key, value);
        if (key.equalsIgnoreCase("DSN"))
            dsn = value;
    }

    /** @return the parameter's value, whatever the key's case, or null when unset */
    public String getParameter(String key)
    {
        return _parameters.get(key);
    }

    /**
     * Merges "KEY=VALUE;KEY=VALUE" into the parameters.
     *
     * @throws IllegalArgumentException at a part with no '=', after the parts before it are merged
     */
    public void mergeConnectionString(String connectionString)
    {
        for (String part : connectionString.split(";"))
        {
            if (part.trim().isEmpty())
                continue;
            int eq = part.indexOf('=');
            if (eq < 0)
                throw new IllegalArgumentException("Expected KEY=VALUE, got " + part);
            setParameter(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
        }
    }

    /**
     * Opens the database that the parameters name, over those of the DSN or FILEDSN.
     */
    public Connection getConnection() throws SQLException
    {
        Map<String, String> all = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        String fileDSN = getParameter("FILEDSN");
        if (fileDSN != null)
            all.putAll(found(ODBCUtils.readSection(new File(fileDSN), "ODBC"), "File data source " + fileDSN));
        if (dsn != null)
            all.putAll(found(ODBCUtils.getDSN(dsn), "Data source " + dsn));
        all.putAll(_parameters);

        String file = all.containsKey("DBF") ? all.get("DBF") : all.get("DatabaseFile");
        if (file == null)
            throw new SQLException("No database file (DBF) is named");
        String url = host == null ? "jdbc:h2:" + new File(file).getAbsolutePath()
                : "jdbc:h2:tcp://" + host + (port > 0 ? ":" + port : "") + "/" + file;
        Properties properties = new Properties();
        if (all.containsKey("UID"))
            properties.setProperty("user", all.get("UID"));
        if (all.containsKey("PWD"))
            properties.setProperty("password", all.get("PWD"));
        try
        {
            Driver driver = (Driver) Class.forName("org.h2.Driver", true, _classLoader)
                    .getDeclaredConstructor().newInstance();
            return BridgeConnection.wrap(driver.connect(url, properties));
        }
        catch (ReflectiveOperationException ex)
        {
            throw new SQLException("Could not load the database driver", ex);
        }
    }

    private static Map<String, String> found(Map<String, String> section, String what) throws SQLException
    {
        if (section == null)
            throw new SQLException(what + " was not found");
        return section;
    }
}

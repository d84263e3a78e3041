/*
 * Provides the host with a general ODBC plugin: it turns dbisql command-line options into a
 * GenericConnectionInfo, lets that info object open connections, and answers most capability
 * queries with "not supported" values such as false or null.
 * getConnectionInfoFromCommandLineOptions reads -c and -datasource and returns info only when a
 * DSN or FILEDSN is present. For a DSN it also requires a known driver that is not SQL Anywhere,
 * Adaptive Server Enterprise or Sybase, unless the affinity is NONE. Connections are closed
 * through the host connection's JDBC handle. Help locations come from LocalHelpManager and are
 * shared by the logon source and the help getters.
 */
package com.sybase.saisqlplugin;

import com.sybase.asa.logon.GenericConnectionInfo;
import com.sybase.asa.logon.GenericDatabaseSource;
import com.sybase.asa.logon.LogonImages;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.ODBCUtils;
import com.sybase.customization.Customizable;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.util.CommandLineOption;
import com.sybase.util.CommandLineOptionMetaData;
import com.sybase.util.CommandLineParser;

import java.awt.Image;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Arrays;

import sybase.isql.ISQLConnection;
import sybase.isql.ISQLHost;
import sybase.isql.ISQLPlanViewer;
import sybase.isql.ISQLPlugin;
import sybase.isql.ISQLPluginException;
import sybase.isql.ISQLPreference;

public class GenericODBCPlugin implements ISQLPlugin
{
    // Command line option IDs, starting with one
    private static final int CONNECTION_STRING = 1;
    private static final int DATASOURCE = 2;
    /**
     * Assigned to the empty-named metadata entry below; the switch accepts options with this ID
     * but does nothing with them.
     */
    private static final int UNKNOWN_OPTION = 3;

    /**
     * Host this plugin is running in.
     */
    private ISQLHost _host = null;

    /**
     * Handle plugin specific command line options.
     * 
     * No command line options to process.
     *
     * @param commandLineArgs  Command line options
     *
     * @return String[] containing remaining command line arguments.
     */
    @Override
    public String[] processCommandLineOptions(String[] commandLineArgs)
    {
        // Arguments pass through unchanged; this plugin reads its options only in
        // getConnectionInfoFromCommandLineOptions.
        return commandLineArgs;
    }

    /**
     *  Returns GenericConnectionInfo from command line options.
     *  
     *  @param cmdLine Array of command line argument strings.
     *  
     *  @param affinity Indicated the confidence level of the plugin that 
     *  the command line parameters identify it.
     *  
     *  @return A populated GenericConnectionInfo object if the command line
     *  indicates the plugin should be used, else null.
    **/
    @Override
    public AbstractConnectionInfo getConnectionInfoFromCommandLineOptions(
            String[] cmdLine, CommandLineOptionAffinity affinity)
    {
        CommandLineOption[] options;
        
        // Starts empty and is filled from the parsed options; it is set to null further down when
        // this plugin should not claim the command line.
        GenericConnectionInfo connectionInfo = new GenericConnectionInfo();
        CommandLineOptionMetaData clomd[] =
                    {
                    // "-c" --> CONNECTION_STRING
                    new CommandLineOptionMetaData("c", 1,
                                                  CONNECTION_STRING),
                    
                    //-datasource<dsn>
                    new CommandLineOptionMetaData("datasource", 
                                                  1,
                                                  DATASOURCE),

                    // New-style Parameters etc
                    new CommandLineOptionMetaData("",
                                                  6,
                                                  UNKNOWN_OPTION)
                    };
        try
        {
            // Process the passed in command line arguments.
            options = CommandLineParser.parse("dbisql", cmdLine, clomd);

            // With a null options array nothing is merged, so the DSN and FILEDSN checks below end
            // with a null result.
            if (options != null)
            {
                for (int i = 0; i < options.length; i++)
                {
                    switch (options[i].getID())
                    {

                        case CONNECTION_STRING:
                        {
                            // Connection-string parameters are merged into the info, so -c
                            // "DSN=Sales" supplies the DSN that is read after the loop.
                            connectionInfo.mergeConnectionString(options[i].getValue());
                            break;
                        }
                        
                        case DATASOURCE:
                        {
                            // -datasource Sales stores Sales under the DSN parameter that is
                            // checked after the loop.
                            connectionInfo.setParameter("DSN", options[i].getValue());
                            break;
                        }

                        case UNKNOWN_OPTION:
                            break;

                    }
                }
            }
                        
        }
        catch (IllegalArgumentException ex)
        {
            // Ignore..
        }
        
        // Option errors are swallowed above, so the decision here rests on whatever DSN or FILEDSN
        // was set before any failure.
        String dsn = connectionInfo.getParameter("DSN");
        
        String fileDSN = connectionInfo.getParameter("FILEDSN");
        // Without either key there is nothing this plugin can connect to, so it declines whatever
        // the affinity.
        if (dsn == null && fileDSN == null)
        {
            connectionInfo = null;
        }
        else if (dsn != null)
        {
            // ISQL defaults to using the GenericODBC plugin if the DSN is not found in
            // the registry.  So we want the plugin to return null unless the DSN has
            // a driver we can't handle.
            String driver = ODBCUtils.getDSNType(dsn);
            // Example: a driver name containing "SQL Anywhere" gives null for any affinity except
            // NONE, and so does an unknown DSN whose driver lookup returns null; another vendor's
            // driver keeps the info; with affinity NONE the info is kept in every case.
            if (driver != null)
            {
                if ((driver.contains("SQL Anywhere") 
                        || (driver.contains("Adaptive Server Enterprise")) 
                        || (driver.contains("Sybase"))))
                {
                    if (affinity != CommandLineOptionAffinity.NONE)
                    {
                        connectionInfo = null;
                    }
                }
            }
            else if (affinity != CommandLineOptionAffinity.NONE)
                connectionInfo = null;
        }
        // When only FILEDSN is set, no driver lookup is made and the info is returned whatever the
        // affinity.
        return connectionInfo;
    }
    
    /**
     * Set the ISQLHost for this plugin.
     * 
     * @param host The new ISQLHost to use.
     * @return true on success.
     */
    @Override
    public boolean setISQLHost(ISQLHost host)
    {
        // The host is stored for later use, and the method reports success unconditionally.
        _host = host;
        
        return true;
    }

    @Override
    public String getPluginID() 
    { 
        return "Generic";
    }

    @Override
    public String getPluginName()
    {
        return "Generic ODBC Database";
    }

    @Override
    public Image getPluginImage(int size) 
    { 
        // The size argument is ignored, so every request gets the 16-pixel database image.
        return LogonImages.getDatabase16();
    }

    @Override
    public LogonSource getLogonSource() 
    { 
        LogonSource result = new GenericDatabaseSource(0);
        // The logon source uses this plugin's class loader and gets the same help folder, prefix
        // and suffix that the help getters below report.
        result.setClassLoader(getClass().getClassLoader());
        result.setHelpFolder(LocalHelpManager.getHelpFolder(),
                             LocalHelpManager.getHelpPrefix(),
                             LocalHelpManager.getHelpSuffix());
        return result;
    }

    @Override
    public boolean supportsPlanViewer() { return false; }

    @Override
    public ISQLPlanViewer getPlanViewer(ISQLConnection conn) { return null; }

    @Override
    public ISQLPreference[] getPreferences(ISQLConnection connection)
    {
        return null;

    }

    @Override
    public String[] getPreferenceValues(ISQLConnection conn, 
                                        String... preferenceIDs)
    {
        return null;

    }

    @Override
    public void setPreferenceValue(ISQLConnection conn, boolean isFile, String pref, String prefValue)
    {
    }

    @Override
    public boolean isPreferenceLocked(ISQLConnection conn, String p)
    {
        return false;

    }

    /**
     * Create a new GenericConnectionInfo object and return a reference
     * to it.
     * 
     * @return A ConnectionInfo object initialized with default values.
     */
    @Override
    public AbstractConnectionInfo getConnectionInfo()
    {
        return new GenericConnectionInfo();
    }

    @Override
    public boolean supportsODBCDriver(String driver)
    {
        // Every driver name and every DSN are accepted, so this plugin reports it can handle any
        // ODBC source.
        return true;
    }

    @Override
    public boolean supportsODBCDSN(String dsn) { return true; }

    @Override
    public Connection connect(ISQLConnection conn, AbstractConnectionInfo info) 
            throws ISQLPluginException
    {
        // Only GenericConnectionInfo is accepted here, so any other info type is rejected with an
        // IllegalArgumentException naming the class it received.
        if (info instanceof GenericConnectionInfo == false) 
            throw new IllegalArgumentException("Expected GenericConnectionInfo, got " 
                    + info.getClass().getName());

        Connection result;
        
        try 
        {
            // Hand off connection management to connection info since it
            // has the smarts on how to connect.
            info.setClassLoader(getClass().getClassLoader());
            // The class loader set just before this lets the info load classes through this
            // plugin's loader; a SQLException is rewrapped as ISQLPluginException with its
            // localized message and cause.
            result = ((GenericConnectionInfo) info).getConnection();
        }
        catch (SQLException ex) 
        {
            throw new ISQLPluginException(ex.getLocalizedMessage(), ex);
        }

        return result;
    }

    @Override
    public void disconnect(ISQLConnection conn) 
                throws ISQLPluginException
    {
        Connection jdbcConnection = conn.getJDBCConnection();
        try
        {
            // A SQLException from close is discarded, so a failed close is not reported to the
            // caller.
            jdbcConnection.close();
        }
        catch(SQLException ex)
        {
            // Eat it;
        }
    }

    @Override
    public String getPlanFileExtension(){ return null; }

    @Override
    public Customizable getCustomizableObject(ISQLConnection conn)
    {
        return null;

    }
    
    @Override
    public int[] getDatabaseVersion(ISQLConnection conn) 
    {
        int[] result = null;
        
        try 
        {
            DatabaseMetaData dmd = conn.getJDBCConnection().getMetaData();
            int major = dmd.getDatabaseMajorVersion();
            int minor = dmd.getDatabaseMinorVersion();
            int nclients = 0;
            // The third slot is fixed at 0; if reading the metadata throws a SQLException, the
            // method returns null instead of an array.
            result = new int[] {major, minor, nclients};
        }
        catch (SQLException ex) {}
        
        return result;
    }
    
    @Override
    public String[] getConnectionProperties(ISQLConnection conn, 
                                            ConnectionPropertyID[] ids)
    {
        // The array is sized to ids so callers get one entry per requested property; every entry
        // is null because no properties are looked up.
        String result[] = new String[ids.length];
        
        // Null the return list
        Arrays.fill(result, null);
        
        return result;
    }

    @Override
    public String getHelpIDForError(int errorCode) { return null; }

    @Override
    public String[] getHelpIDForSQL(String statement) { return null; }

    @Override
    public boolean showHelp(Window owner, String helpID) { return false; }

    @Override
    public boolean updateHelp(Window owner, String helpID)
    {
        return false;
    }

    @Override
    public String getHelpFilePrefix()
    {
        // Help prefix, suffix and folder all delegate to LocalHelpManager, so they agree with the
        // values given to the logon source.
        return LocalHelpManager.getHelpPrefix();
    }

    @Override
    public String getHelpFileSuffix()
    {
        return LocalHelpManager.getHelpSuffix();
    }

    @Override
    public String getHelpFileFolder()
    {
        return LocalHelpManager.getHelpFolder();
    }

    @Override
    public boolean supportsStoredProcedures() { return false; }

    @Override
    public String getProcedureSQL(ISQLConnection conn, 
            String catalog, String schema, String procedure)
                                                    throws SQLException
    {
        // Procedure source is not available from this plugin, which matches
        // supportsStoredProcedures returning false.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getProcedureSignature(ISQLConnection conn, 
                                        String catalog, 
                                        String schema, 
                                        String procedure) 
                                                throws SQLException
    {
        throw new UnsupportedOperationException();
    }

    private static boolean dbgEnabled() { return false; }

}

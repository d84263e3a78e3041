// Stand-in for the host program's plug-in API: the interface that every database plug-in implements.
package sybase.isql;

import com.sybase.asa.logon.LogonSource;
import com.sybase.customization.Customizable;
import com.sybase.logon.AbstractConnectionInfo;

import java.awt.Image;
import java.awt.Window;
import java.sql.Connection;
import java.sql.SQLException;

public interface ISQLPlugin
{
    /** How sure the host is that a command line belongs to a plug-in; NONE means last resort. */
    enum CommandLineOptionAffinity { STRONG, WEAK, NONE }

    /** Connection properties that the host may ask for. */
    enum ConnectionPropertyID { }

    String[] processCommandLineOptions(String[] commandLineArgs);
    AbstractConnectionInfo getConnectionInfoFromCommandLineOptions(String[] cmdLine, CommandLineOptionAffinity affinity);
    boolean setISQLHost(ISQLHost host);
    String getPluginID();
    String getPluginName();
    Image getPluginImage(int size);
    LogonSource getLogonSource();
    boolean supportsPlanViewer();
    ISQLPlanViewer getPlanViewer(ISQLConnection conn);
    ISQLPreference[] getPreferences(ISQLConnection connection);
    String[] getPreferenceValues(ISQLConnection conn, String... preferenceIDs);
    void setPreferenceValue(ISQLConnection conn, boolean isFile, String pref, String prefValue);
    boolean isPreferenceLocked(ISQLConnection conn, String p);
    AbstractConnectionInfo getConnectionInfo();
    boolean supportsODBCDriver(String driver);
    boolean supportsODBCDSN(String dsn);
    Connection connect(ISQLConnection conn, AbstractConnectionInfo info) throws ISQLPluginException;
    void disconnect(ISQLConnection conn) throws ISQLPluginException;
    String getPlanFileExtension();
    Customizable getCustomizableObject(ISQLConnection conn);
    int[] getDatabaseVersion(ISQLConnection conn);
    String[] getConnectionProperties(ISQLConnection conn, ConnectionPropertyID[] ids);
    String getHelpIDForError(int errorCode);
    String[] getHelpIDForSQL(String statement);
    boolean showHelp(Window owner, String helpID);
    boolean updateHelp(Window owner, String helpID);
    String getHelpFilePrefix();
    String getHelpFileSuffix();
    String getHelpFileFolder();
    boolean supportsStoredProcedures();
    String getProcedureSQL(ISQLConnection conn, String catalog, String schema, String procedure) throws SQLException;
    String getProcedureSignature(ISQLConnection conn, String catalog, String schema, String procedure) throws SQLException;
}

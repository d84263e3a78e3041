// Stand-in for the host program's plug-in API: one of the host's database connections.
package sybase.isql;

import java.sql.Connection;

public interface ISQLConnection
{
    Connection getJDBCConnection();
}

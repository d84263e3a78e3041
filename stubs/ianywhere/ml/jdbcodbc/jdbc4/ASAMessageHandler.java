// Stand-in for the JDBC-ODBC driver: handles the server's messages and errors.
package ianywhere.ml.jdbcodbc.jdbc4;

import java.sql.SQLException;

public interface ASAMessageHandler
{
    /** @return the exception to throw, or null when it was taken as a message */
    SQLException messageHandler(SQLException sqle);
}

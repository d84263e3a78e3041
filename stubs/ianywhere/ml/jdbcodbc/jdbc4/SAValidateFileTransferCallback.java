// Stand-in for the JDBC-ODBC driver: asked before a statement reads or writes a client file.
package ianywhere.ml.jdbcodbc.jdbc4;

public interface SAValidateFileTransferCallback
{
    /**
     * @param value 1 for a write, 0 for a read
     * @return 1 to allow the transfer, 0 to refuse it
     */
    int callback(String fileName, int value);
}

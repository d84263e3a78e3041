// Stand-in for the JDBC-ODBC driver: wraps an H2 connection. A MESSAGE ... TO CLIENT statement
// goes to the registered message handler instead of H2, a statement that reads or writes a file
// on this machine asks the registered callback first, and H2's errors pass the message handler.
package ianywhere.ml.jdbcodbc.jdbc4;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BridgeConnection implements InvocationHandler
{
    private static final Pattern MESSAGE = Pattern.compile(
            "\\s*MESSAGE\\s+'((?:[^']|'')*)'(?:\\s+TYPE\\s+(INFO|WARNING|ACTION|STATUS))?\\s+TO\\s+CLIENT\\s*;?\\s*",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern FILE_CALL = Pattern.compile(
            "\\b(FILE_READ|CSVREAD|CSVWRITE)\\s*\\(\\s*'((?:[^']|'')*)'", Pattern.CASE_INSENSITIVE);
    // A message's code is 0x80 plus its type's place here.
    private static final List<String> MESSAGE_TYPES = Arrays.asList("INFO", "WARNING", "ACTION", "STATUS");

    private final Object _target;
    // The connection's own handler, which holds the registrations for its statements too.
    private final BridgeConnection _connection;
    // A prepared statement's SQL, run by its execute methods.
    private final String _sql;
    private ASAMessageHandler _messageHandler;
    private SAValidateFileTransferCallback _callback;

    private BridgeConnection(Object target, BridgeConnection connection, String sql)
    {
        _target = target;
        _connection = connection == null ? this : connection;
        _sql = sql;
    }

    /** Wraps an H2 connection. */
    public static Connection wrap(Connection connection)
    {
        return (Connection) proxy(Connection.class, new BridgeConnection(connection, null, null));
    }

    /** The driver's side of a connection that wrap gave. */
    public static BridgeConnection of(Connection connection)
    {
        return (BridgeConnection) Proxy.getInvocationHandler(connection);
    }

    public void setMessageHandler(ASAMessageHandler handler)
    {
        _messageHandler = handler;
    }

    public void setFileTransferCallback(SAValidateFileTransferCallback callback)
    {
        _callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
        String sql = args != null && args.length > 0 && args[0] instanceof String ? (String) args[0] : _sql;
        if (_target instanceof Statement && method.getName().startsWith("execute") && sql != null)
        {
            Matcher message = MESSAGE.matcher(sql);
            if (message.matches())
            {
                String type = message.group(2) == null ? "INFO" : message.group(2).toUpperCase();
                handle(new SQLException(message.group(1).replace("''", "'"), null,
                                        0x80 + MESSAGE_TYPES.indexOf(type)));
                return empty(method);
            }
            checkFileTransfers(sql);
        }
        try
        {
            Object result = method.invoke(_target, args);
            if (result instanceof Statement && _target instanceof Connection)
                return proxy(method.getReturnType(), new BridgeConnection(result, _connection, sql));
            return result;
        }
        catch (InvocationTargetException ex)
        {
            if (!(ex.getCause() instanceof SQLException) || _connection._messageHandler == null)
                throw ex.getCause();
            handle((SQLException) ex.getCause());
            return empty(method);
        }
    }

    private void checkFileTransfers(String sql) throws SQLException
    {
        SAValidateFileTransferCallback callback = _connection._callback;
        Matcher call = FILE_CALL.matcher(sql);
        while (callback != null && call.find())
        {
            String fileName = call.group(2).replace("''", "'");
            if (callback.callback(fileName, call.group(1).equalsIgnoreCase("CSVWRITE") ? 1 : 0) == 0)
                throw new SQLException("The transfer of file '" + fileName + "' was refused", "HY000");
        }
    }

    // Hands the exception to the message handler and throws what it returns.
    private void handle(SQLException ex) throws SQLException
    {
        ASAMessageHandler handler = _connection._messageHandler;
        SQLException result = handler == null ? null : handler.messageHandler(ex);
        if (result != null)
            throw result;
    }

    // What a method returns when its statement was taken as a message.
    private static Object empty(Method method)
    {
        Class<?> type = method.getReturnType();
        return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : type == long.class ? 0L : null;
    }

    private static Object proxy(Class<?> type, BridgeConnection handler)
    {
        return Proxy.newProxyInstance(BridgeConnection.class.getClassLoader(), new Class<?>[] { type }, handler);
    }
}

// Stand-in for the host program's plug-in API: a plug-in's failure, reported to the host.
package sybase.isql;

public class ISQLPluginException extends Exception
{
    public ISQLPluginException(String message, Throwable cause)
    {
        super(message, cause);
    }
}

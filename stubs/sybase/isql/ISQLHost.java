// Stand-in for the host program's plug-in API: what the host offers its plug-ins.
package sybase.isql;

public interface ISQLHost
{
    /** How an asynchronous message is shown: in the messages pane, or as a prompt. */
    enum AsyncMsgType { MESSAGE, PROMPT }

    /** The host's prompts for the given connection. */
    ISQLIO getIO(ISQLConnection connection);

    /** Shows a message that arrived outside a statement's own results. */
    void processAsynchronousMessage(ISQLConnection connection, String message, AsyncMsgType type);
}

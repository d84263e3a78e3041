// Example host: stands in for the query tool that loads the plug-ins. It offers its command line to
// both plug-ins, connects with the one that takes it, and runs SQL read from standard input, one
// statement a line; the line "options" shows the plug-in's option pages.
package sybase.isql;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.saisqlplugin.GenericODBCPlugin;
import com.sybase.saisqlplugin.IQISQLPlugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

public class ExampleHost implements ISQLHost, ISQLConnection, ISQLIO
{
    private final BufferedReader _in = new BufferedReader(new InputStreamReader(System.in));
    private Connection _connection;

    public static void main(String[] args) throws Exception
    {
        ExampleHost host = new ExampleHost();
        ISQLPlugin[] plugins = { new IQISQLPlugin(), new GenericODBCPlugin() };
        for (ISQLPlugin plugin : plugins)
            plugin.setISQLHost(host);
        for (ISQLPlugin.CommandLineOptionAffinity affinity : ISQLPlugin.CommandLineOptionAffinity.values())
        {
            for (ISQLPlugin plugin : plugins)
            {
                AbstractConnectionInfo info = plugin.getConnectionInfoFromCommandLineOptions(args, affinity);
                if (info != null)
                {
                    host.run(plugin, info);
                    return;
                }
            }
        }
        System.err.println("Usage: ExampleHost -c \"DBF=file;UID=user;PWD=password\" | -datasource dsn"
                + " | -iq [-host host -port port] -c \"DBF=...\"");
        System.exit(1);
    }

    private void run(ISQLPlugin plugin, AbstractConnectionInfo info) throws ISQLPluginException, IOException
    {
        try
        {
            _connection = plugin.connect(this, info);
        }
        catch (ISQLPluginException ex)
        {
            System.err.println("Could not connect: " + ex.getMessage());
            System.exit(1);
        }
        System.out.println("Connected with " + plugin.getPluginName() + ", database version "
                + Arrays.toString(plugin.getDatabaseVersion(this)));
        for (String line = _in.readLine(); line != null; line = _in.readLine())
        {
            if (line.trim().equals("options"))
                showOptions(plugin.getCustomizableObject(this));
            else if (!line.isBlank())
                execute(line);
        }
        plugin.disconnect(this);
    }

    private void execute(String sql)
    {
        try (Statement statement = _connection.createStatement())
        {
            if (!statement.execute(sql))
            {
                System.out.println("Updated: " + statement.getUpdateCount());
                return;
            }
            ResultSet rows = statement.getResultSet();
            while (rows != null && rows.next())
            {
                StringBuilder row = new StringBuilder();
                for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++)
                    row.append(i > 1 ? " | " : "").append(rows.getString(i));
                System.out.println(row);
            }
        }
        catch (SQLException ex)
        {
            System.out.println("Error: " + ex.getMessage());
        }
    }

    private void showOptions(Customizable customizable)
    {
        try
        {
            JTabbedPane tabs = new JTabbedPane();
            for (CustomizationPage page : customizable.getCustomizationPages())
                tabs.addTab(page.getTitle(), page);
            int answer = JOptionPane.showConfirmDialog(null, tabs, customizable.getCustomizationGroupTitle(),
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, customizable.getCustomizationGroupIcon());
            if (answer == JOptionPane.OK_OPTION)
                customizable.acceptChanges();
            else
                customizable.rejectChanges();
        }
        catch (java.awt.HeadlessException ex)
        {
            System.out.println("Error: the options need a display");
        }
    }

    public ISQLIO getIO(ISQLConnection connection)
    {
        return this;
    }

    public void processAsynchronousMessage(ISQLConnection connection, String message, AsyncMsgType type)
    {
        System.out.println(type == AsyncMsgType.PROMPT ? "Warning: " + message : message);
    }

    public int promptForOption(int kind, String title, String message, String[] options, int defaultIndex,
                               int cancelIndex)
    {
        System.out.println(title + ": " + message);
        for (int i = 0; i < options.length; i++)
            System.out.println("  " + i + ") " + options[i].replace("&", ""));
        try
        {
            String answer = _in.readLine();
            return answer == null || answer.isBlank() ? defaultIndex : Integer.parseInt(answer.trim());
        }
        catch (IOException | NumberFormatException ex)
        {
            return cancelIndex;
        }
    }

    public Connection getJDBCConnection()
    {
        return _connection;
    }
}

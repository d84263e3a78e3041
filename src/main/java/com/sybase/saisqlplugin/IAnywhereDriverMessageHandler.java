package com.sybase.saisqlplugin;

import ianywhere.ml.jdbcodbc.jdbc4.ASAMessageHandler;
import ianywhere.ml.jdbcodbc.jdbc4.SAValidateFileTransferCallback;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;

import javax.swing.SwingUtilities;

import sybase.isql.ISQLConnection;
import sybase.isql.ISQLHost;

/**
 * Handler for messages from the iAnywhere driver.
 */
class IAnywhereDriverMessageHandler implements ASAMessageHandler, 
                                               SAValidateFileTransferCallback 
{
    
    private ISQLConnection _connection = null;
    private SAISQLPlugin _plugin;
    
    // Messages from the driver (action codes).
    private final static int BRIDGE_INFO        = 0x80; // 128
    private final static int BRIDGE_WARNING     = 0x81; // 129
    private final static int BRIDGE_ACTION      = 0x82; // 130
    private final static int BRIDGE_STATUS      = 0x83; // 131
    private final static int PROGRESS_MESSAGE   = 0x84; // 132
    

    IAnywhereDriverMessageHandler(SAISQLPlugin plugin,
                                  ISQLConnection connection) 
    {
        _connection = connection;
        _plugin = plugin;
    }

    /**
     * Runs on the Swing event thread through invokeAndWait. _retcode is read only after run()
     * completes.
     */
    class FileTranRunner implements Runnable 
    {
        private String _filename;
        private int _forWrite;
        private int _retcode;
        
        FileTranRunner(String filename, int forWrite) 
        {
            _filename = filename;
            _forWrite = forWrite;
            _retcode = 0;
        }
        
        @Override
        public void run() 
        {
            String prompt;

            SABundleBase bundle = SABundleBase.getBundle();
            String title = bundle.getString("ISQL_CAPTION");
                
            // Wording from SQL Anywhere...
            // "The SQL statement is attempting to read or write file 'x'. 
            // Do you want to allow this operation?" ( Keeping in mind that this the client that 
            // is connected to the server that is attempting to read or write the file, not the 
            // server. )
        
            if (_forWrite == 1)
                prompt = bundle.getFormattedString("ISQL_VALIDATE_FILE_WRITE", 
                                               _filename);
            else
                prompt = bundle.getFormattedString("ISQL_VALIDATE_FILE_READ", 
                        _filename);
            
            String options[] = new String[4];
            options[0] = bundle.getString("ISQL_VALIDATE_FILE_ALLOW");
            options[1] = bundle.getString("ISQL_VALIDATE_FILE_DISALLOW");
            options[2] = bundle.getString("ISQL_VALIDATE_FILE_ALLOW_ALL");
            options[3] = bundle.getString("ISQL_VALIDATE_FILE_DISALLOW_ALL");
            
            // The return value is an index into options: 0 allow, 1 disallow, 2 allow all, 3
            // disallow all.
            int retcode = _plugin.getISQLHost().getIO(_connection)
                                 .promptForOption(1,
                                                  title,
                                                  prompt,
                                                  options,
                                                  0,
                                                  1);
            
            // 1 permits the transfer and 0 refuses it. Any other return value also refuses it.
            if (retcode == 0 || retcode == 2) // allow
                _retcode = 1;
            else
                _retcode = 0;

            // The "all" answers store the preference, so later callbacks hit the On/Off check and
            // skip the prompt.
            if (retcode == 2) // allow all 
            {
                // Reset the value as we get it everytime..
                _plugin.setStringPreference(
                        _connection,
                        _forWrite == 1 ? 
                                "allowClientFileWrite" : "allowClientFileRead", 
                        "On");
            }
            else 
            if (retcode == 3) // disallow all
            {
                // Reset the value as we get it everytime..
                _plugin.setStringPreference(
                        _connection,
                        _forWrite == 1 ? 
                                "allowClientFileWrite" : "allowClientFileRead", 
                        "Off");
            }
        }
        
        int getRetcode() 
        {
            return _retcode;
        }
        
    }
    
    /**
     * File validation callback.
     */
    @Override
    public int callback(String fileName, int value)
    {
        int retcode = 0;
        
        String key;
        
        // A value of 1 means a write; any other value is treated as a read.
        if (value == 1)
            key = "allowClientFileWrite";
        else
            key = "allowClientFileRead";

        String pref = _plugin.getStringPreference(_connection, key);
        // Only On or Off (in any letter case) skip the prompt. Any other value asks the user each
        // time.
        if ( pref.equalsIgnoreCase("On") )
        {
            retcode = 1;
        } 
        else if ( pref.equalsIgnoreCase("Off") )
        {
            retcode = 0;

        } 
        else
        {
            try 
            {
                FileTranRunner ftr = new FileTranRunner(fileName, value);
                // Blocks the calling driver thread until the user answers. If interrupted or if
                // run() throws, retcode stays 0, which refuses the transfer.
                SwingUtilities.invokeAndWait(ftr);
                retcode = ftr.getRetcode();
            } catch (InterruptedException ex) {
            } catch (InvocationTargetException ex) {
            }
        }

        return retcode;
    }

    
    /**
     * SQLException handler.
     */
    @Override
    public SQLException messageHandler(SQLException sqle)
    {
        // Return null if the exception was treated as a message
        // and does no need to be raised as an error.
        if (handleBridgeMessage(sqle))
            sqle = null;

        // A null return tells the driver the exception was consumed as a message.
        return sqle;
    }
    
    
    /**
     * Handle messages from the jdbc-odbc bridge.
     * @param sqle
     * @return true if the exception was handled as a message.
     */
    private boolean handleBridgeMessage(SQLException sqle)
    {      
        boolean result = false;
        
        String sqlState = sqle.getSQLState();
        int errorCode = sqle.getErrorCode();
      
        // Only exceptions with no SQLState are treated as bridge messages. Those with a state pass
        // through as errors.
        if (sqlState == null)
        {
            String msg = sqle.getMessage();
  
            switch (errorCode)
            {
                // Warnings and actions are raised to the user as a prompt rather than logged.
                case BRIDGE_WARNING:
                case BRIDGE_ACTION:
                    // TODO: Is BRIDGE_ACTION is a warning?
                    _plugin.getISQLHost().processAsynchronousMessage(_connection, 
                        msg, ISQLHost.AsyncMsgType.PROMPT);
                    break;
                
                case BRIDGE_INFO:

                    addStringToViewer(msg);
                    break;
                
                // Unknown codes are still consumed as messages, never raised as errors.
                default:
                
                    // Something we don't understand...
                    addStringToViewer(msg);
                    break;
            }
            
            // We've handled it...
            result = true;
        }
        
        return result;
    }
    
    /**
     * Add message string to the messages pane
     */
    private void addStringToViewer(String msg)
    {
        // Only show the message if the messages preference allows it
        int n = _plugin.getIntPreference(_connection, "messages");
        // Bit 0 of the "messages" preference gates display. For example, 2 hides messages and 3
        // shows them.
        if ((n & 0x1) == 0)
            return;
        
        String output;
        // A null message is shown as an empty line.
        if (msg != null)
        {
            output = msg;
        }
        else
            output = "";
        
        _plugin.getISQLHost().processAsynchronousMessage(_connection, 
                output, ISQLHost.AsyncMsgType.MESSAGE);
    }

    private static boolean dbgEnabled() { return false; }
}

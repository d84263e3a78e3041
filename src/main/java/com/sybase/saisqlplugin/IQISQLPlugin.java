package com.sybase.saisqlplugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.IQDatabaseSource;
import com.sybase.asa.logon.LogonImages;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.ODBCUtils;
import com.sybase.customization.Customizable;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.util.CommandLineOption;
import com.sybase.util.CommandLineOptionMetaData;
import com.sybase.util.CommandLineParser;

import java.awt.Image;

import sybase.isql.ISQLConnection;
import sybase.isql.ISQLPlugin;

/**
 * ISQLPlugin implementation for Adaptive Server IQ.
 */
public class IQISQLPlugin extends SAISQLPlugin 
{
    // Command line option IDs, starting with 0....
    private static final int CONNECTION_STRING = 0;
    private static final int COMMAND_DELIMITER = 1;
    private static final int HOST = 2;
    private static final int PORT = 3;
    private static final int DATASOURCE = 4;
    private static final int DEFAULT_TO_IQ = 5;
    private static final int UNKNOWN_OPTION = 6;
    private static final int TEST_NO_AUTHENTICATION = 7;
    private static final int SQLCONNECT = 8;
                        
    /**
     * Static this pointer for this plug-in. 
     */
    private static IQISQLPlugin _this;
    
    /**
     * Keeps the most recently constructed instance. getPlugin() returns null until one exists.
     */
    public IQISQLPlugin()
    {
        _this = this;
    }

    /**
     * Command line options for Adaptive Server IQ.
     */
    @Override
    protected CommandLineOptionMetaData[] getCommandLineOptionMetaData()
    {
        CommandLineOptionMetaData[] clReqs =
        {
            // -d <delim>
            new CommandLineOptionMetaData("d", 1,
                                          COMMAND_DELIMITER),
                    
            // -c <cstr>
            new CommandLineOptionMetaData("c", 1,
                                          CONNECTION_STRING),
            
            // Forces the connection to IQ
            new CommandLineOptionMetaData("iq", 0, DEFAULT_TO_IQ),
            
            // -datasource <dsn>
            new CommandLineOptionMetaData("datasource", 
                                          1,
                                          DATASOURCE),
                    
            new CommandLineOptionMetaData("host", 1,
                                          HOST),
            new CommandLineOptionMetaData("port", 
                                          2,
                                          PORT),
            new CommandLineOptionMetaData("sqlconnect", 
                                          1,
                                          SQLCONNECT),
            new CommandLineOptionMetaData("Test_NoAuthentication", 
                                          0,
                                          TEST_NO_AUTHENTICATION),

            // New-style Parameters etc
            new CommandLineOptionMetaData("",
                                          6, 
                                          UNKNOWN_OPTION)
        };
        
        return clReqs;
    }
    
    /**
     *  Returns ASAConnectionInformation from command line options.
     *  
     *  @param cmdLine Array of command line argument strings.
     *  
     *  @param affinity Indicates to the plugin when the command line arguments
     *  are so ambiguous that this one is the default, or should not be taken
     *  because others will get a better shot.
     *  
     *  @return A populated ASAConnectionInfo object, if any command line
     *  arguments have been passed to IQ, else null.
    **/
    @Override
    public AbstractConnectionInfo getConnectionInfoFromCommandLineOptions(
            String[] cmdLine, ISQLPlugin.CommandLineOptionAffinity affinity)
    {
        boolean useIQ = false;
        
        ASAConnectionInfo result = null;
        
        CommandLineOption[] options;
        
        CommandLineOptionMetaData clomd[] = getCommandLineOptionMetaData();
        
        try
        {
            // Process the passed in command line arguments.
            options = CommandLineParser.parse("dbisql", cmdLine, clomd);

            if (options != null)
            {
                // Created whenever parsing succeeds, even if no option matched. It can still be
                // dropped below.
                result = new ASAConnectionInfo();
                for (int i = 0; i < options.length; i++)
                {
                    switch (options[i].getID())
                    {

                        case CONNECTION_STRING:
                        case SQLCONNECT:
                        {
                            // Only -sqlconnect can claim IQ, and only at WEAK or NONE affinity. A
                            // plain -c never forces IQ.
                            if (options[i].getID() == SQLCONNECT)
                            {
                                // For this one, it needs to be next to none 
                                // before we take it.
                                if (affinity == CommandLineOptionAffinity.WEAK ||
                                    affinity == CommandLineOptionAffinity.NONE)
                                    useIQ = true;
                            }
                            // merge any connection strings specified on the command line
                            result.mergeConnectionString(options[i].getValue());
                            break;
                        }

                        case COMMAND_DELIMITER:
                            break;
                            
                        case DATASOURCE:
                            result.dsn = options[i].getValue();
                            break;
                                
                        case HOST:
                            result.host = options[i].getValue();
                            break;
                                
                        case PORT:
                            // Parsed as an int. A bad value would surface from getIntValue, not
                            // here.
                            result.port = options[i].getIntValue();
                            break;
                        
                        // Falls through to the shared break, so the only effect is setting useIQ.
                        case DEFAULT_TO_IQ:
                            useIQ = true;
                            
                        case UNKNOWN_OPTION:
                        case TEST_NO_AUTHENTICATION:
                            break;
                    }
                }
                
                // If we didn't explicity force a connection to IQ, then see if
                // it's talking to IQ. But only if this hasn't come from the
                // contextual menu to connect to IQ as that will take priority.
                if (useIQ == false && result.dsn != null)
                {
                    // ISQL defaults to using the ASA plugin if the DSN is not found in
                    // the registry.  So we want the plugin to return null unless the DSN has
                    // an IQ driver.
                    String driverInfo = ODBCUtils.getDSNType(result.dsn);
                    // A DSN whose driver description names Sybase IQ claims the connection for
                    // this plugin.
                    if (driverInfo != null && driverInfo.contains("Sybase IQ"))
                        useIQ = true;
                }
                // Not identified as IQ: return null so other plugins get the command line, unless
                // affinity is NONE.
                if (useIQ == false && affinity != CommandLineOptionAffinity.NONE)
                    result = null;
            }
        }
        catch (IllegalArgumentException ex)
        {
            // Pass
        }
        
        // Null also when parsing throws or returns no options.
        return result;
    }
    
    /**
     * @return this pointer for this plug-in.
     */
    static IQISQLPlugin getPlugin()
    {
        return _this;
    }

    /**
     * Get the ID of this plug-in. 
     */
    @Override
    public String getPluginID() 
    { 
        return "SybaseIQ";
    }

    /**
     * Get the name of this plug-in, for instance "Adaptive Server IQ".
     */
    @Override
    public String getPluginName()
    {
        return SABundleBase.getBundle().getString("IQ_PLUGIN_NAME");
    }

    /**
     * Return image that represents this database.
     * 
     * @param size The size of the image - 16, 32, 64, 128.
     * @return The 16x16 IQ image, whatever the requested size.
     */
    @Override
    public Image getPluginImage(int size)
    {
        // The size is ignored; the 16x16 image is always returned.
        return LogonImages.getIq16();
    }

    /**
     * Get the class that can do login/connection information for
     * Adaptive Server IQ.
     * 
     * @return A LogonSource that can handle Adaptive Server IQ.
     */
    @Override
    public LogonSource getLogonSource() 
    { 
        LogonSource result = new IQDatabaseSource();
        result.setClassLoader(getClass().getClassLoader());
        return result;
    }


    /**
     * Get customizable object that can modify settings for this plug-in.
     * 
     * @return The Customizable object.
     */
    @Override
    public Customizable getCustomizableObject(ISQLConnection sqlConn)
    {
        return new IQCustomizable(sqlConn);
    }
    
    private static boolean dbgEnabled() { return false; }
}

package com.sybase.saisqlplugin;

import java.sql.Connection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import sybase.isql.ISQLConnection;
import sybase.isql.ISQLHost;
import sybase.isql.ISQLIO;
import sybase.isql.ISQLPlugin;
import sybase.isql.ISQLPluginException;

/**
 * The tests' host, with one connection: it records messages and prompts, and answers prompts
 * from _answers in turn.
 */
class TestHost implements ISQLHost, ISQLConnection, ISQLIO
{
    final List<String> _messages = new ArrayList<String>();
    final List<String> _prompts = new ArrayList<String>();
    final ArrayDeque<Integer> _answers = new ArrayDeque<Integer>();
    private Connection _jdbc;

    /** Connects through the plugin with the info it takes from args at affinity NONE. */
    Connection connect(ISQLPlugin plugin, String... args) throws ISQLPluginException
    {
        plugin.setISQLHost(this);
        // Each connect replaces _jdbc, so getJDBCConnection gives the latest connection.
        _jdbc = plugin.connect(this, plugin.getConnectionInfoFromCommandLineOptions(
                args, ISQLPlugin.CommandLineOptionAffinity.NONE));
        return _jdbc;
    }

    public ISQLIO getIO(ISQLConnection connection)
    {
        // Every connection shares this one IO, so messages from any connection land in _messages.
        return this;
    }

    public void processAsynchronousMessage(ISQLConnection connection, String message, AsyncMsgType type)
    {
        _messages.add(type + ": " + message);
    }

    public int promptForOption(int kind, String title, String message, String[] options, int defaultIndex,
                               int cancelIndex)
    {
        // A prompt is recorded as its message, a space, then the options joined by "|". The tests
        // match it with startsWith and endsWith.
        _prompts.add(message + " " + String.join("|", options));
        // An empty _answers throws NoSuchElementException, so a prompt that a test did not expect
        // fails it.
        return _answers.remove();
    }

    public Connection getJDBCConnection()
    {
        return _jdbc;
    }
}

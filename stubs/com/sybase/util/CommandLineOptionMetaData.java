// Stand-in for the maker's command line library: one option that CommandLineParser knows.
package com.sybase.util;

public class CommandLineOptionMetaData
{
    final String _name;
    final int _kind;
    final int _id;

    /**
     * @param name the option without its dash; "" takes every argument that no other entry takes
     * @param kind 0 takes no value, 1 a value, 2 a numeric value; the "" entry takes none
     * @param id   what the parsed option reports from getID()
     */
    public CommandLineOptionMetaData(String name, int kind, int id)
    {
        _name = name;
        _kind = kind;
        _id = id;
    }
}

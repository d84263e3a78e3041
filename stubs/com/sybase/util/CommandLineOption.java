// Stand-in for the maker's command line library: one option parsed by CommandLineParser.
package com.sybase.util;

public class CommandLineOption
{
    private final int _id;
    private final String _value;

    CommandLineOption(int id, String value)
    {
        _id = id;
        _value = value;
    }

    public int getID()
    {
        return _id;
    }

    public String getValue()
    {
        return _value;
    }

    /** The value as a number; a bad number throws NumberFormatException. */
    public int getIntValue()
    {
        return Integer.parseInt(_value);
    }
}

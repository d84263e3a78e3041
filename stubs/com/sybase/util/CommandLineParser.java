// Stand-in for the maker's command line library: splits a command line into the options it names.
package com.sybase.util;

import java.util.ArrayList;

public class CommandLineParser
{
    /**
     * Parses args against metaData, in command-line order.
     *
     * @return the options, or null for an empty command line
     * @throws IllegalArgumentException when an option lacks its value, or nothing takes an argument
     */
    public static CommandLineOption[] parse(String program, String[] args, CommandLineOptionMetaData[] metaData)
    {
        if (args == null || args.length == 0)
            return null;
        ArrayList<CommandLineOption> options = new ArrayList<CommandLineOption>();
        for (int i = 0; i < args.length; i++)
        {
            CommandLineOptionMetaData match = null;
            CommandLineOptionMetaData other = null;
            for (CommandLineOptionMetaData md : metaData)
            {
                if (md._name.isEmpty())
                    other = md;
                else if (args[i].equals("-" + md._name))
                    match = md;
            }
            if (match == null && other == null)
                throw new IllegalArgumentException(program + ": unexpected argument " + args[i]);
            if (match == null)
            {
                options.add(new CommandLineOption(other._id, null));
            }
            else if (match._kind == 0)
            {
                options.add(new CommandLineOption(match._id, null));
            }
            else
            {
                if (i + 1 == args.length)
                    throw new IllegalArgumentException(program + ": " + args[i] + " needs a value");
                options.add(new CommandLineOption(match._id, args[++i]));
            }
        }
        return options.toArray(new CommandLineOption[0]);
    }
}

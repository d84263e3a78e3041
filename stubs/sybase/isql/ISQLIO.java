// Stand-in for the host program's plug-in API: the host's prompts to the user.
package sybase.isql;

public interface ISQLIO
{
    /** Asks the user to pick one of the options; returns its index, or cancelIndex. */
    int promptForOption(int kind, String title, String message, String[] options, int defaultIndex, int cancelIndex);
}

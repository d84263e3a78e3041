// Stand-in for the maker's customization framework: the dialog that shows the option pages.
package com.sybase.customization;

public interface CustomizerHost
{
}

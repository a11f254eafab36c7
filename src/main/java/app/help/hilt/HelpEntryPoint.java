/*
 * Declares one abstract method that receives a HelpFragment, for an implementation to act on.
 */
package app.help.hilt;

import com.sellara.ui.help.HelpFragment;

public interface HelpEntryPoint {
    public abstract void injectHelpFragment(HelpFragment fragment);
}

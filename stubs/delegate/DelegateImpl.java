// Stand-in for appcompat's AppCompatDelegateImpl (its context).
package delegate;

import android.content.Context;

/**
 * A delegate and the context it serves.
 */
public class DelegateImpl extends LocaleDelegate {
    public Context context;
}

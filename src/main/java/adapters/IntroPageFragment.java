/*
 * Builds one onboarding page from an image resource and a title passed in through the fragment's
 * arguments. newInstance packs both into a Bundle, and onCreateView reads them back when it
 * inflates the page.
 */
package adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrator.allgames.R;

/**
 * One onboarding page: its image and title.
 */
public final class IntroPageFragment extends Fragment {
    private static final String KEY_IMAGE = "image";
    private static final String KEY_TITLE = "title";

    /**
     * The values go into the arguments Bundle, not into fields, because the framework restores
     * arguments when it recreates the fragment through its no-argument constructor.
     */
    public static IntroPageFragment newInstance(int image, String title) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_IMAGE, image);
        arguments.putString(KEY_TITLE, title);
        IntroPageFragment fragment = new IntroPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_page, container, false);
        // requireArguments throws IllegalStateException for an instance that was not made through
        // newInstance.
        Bundle arguments = requireArguments();
        ((ImageView) view.findViewById(R.id.ivIntroImage)).setImageResource(arguments.getInt(KEY_IMAGE));
        ((TextView) view.findViewById(R.id.tvIntroTitle)).setText(arguments.getString(KEY_TITLE));
        return view;
    }
}

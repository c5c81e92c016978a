/*
 * Receives an API call's result and acts by variant. The review variant shows a custom toast on
 * success. The other variants store a non-empty response in preferences as cached ad data and hand
 * a status message for either outcome to the task through AppDataUtils.deliverResult.
 */
package app.rating;

import api.CustomAdsFlowTask;
import com.cyrator.allgames.R;
import prefs.PrefsUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltanix.customadstimer.AppDataUtils;

import network.ApiCallback;
import views.ViewFinder;

/**
 * Variant 0 serves a ReviewDialog. Other variants report to an CustomAdsFlowTask.
 */
public final class ReviewApiCallback extends ApiCallback {
    @Override
    public final void onFailure(String api) {
        switch (variant) {
            case 0:
                // A failed review submission shows nothing to the user.
                return;
            default:
                AppDataUtils.deliverResult((CustomAdsFlowTask) owner, "API calling fail.");
        }
    }

    public final int variant;
    public final Object owner;

    public ReviewApiCallback(Object owner, int variant) {
        this.owner = owner;
        this.variant = variant;
    }


    @Override
    public final void onResponse(String response, String apiName) {
        switch (variant) {
            case 0:
                // Confirm the submitted review with a custom toast.
                Context context = (Context) ((ReviewDialog) owner).target;
                String message = context.getString(R.string.review_submitted);
                // custom_toast is inflated without a parent, and its root becomes the toast view;
                // a layout that lacks txtToast fails here with an exception naming that id.
                View view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null, false);
                TextView messageView = (AppCompatTextView) ViewFinder.childViewById(R.id.txtToast, view);
                if (messageView == null) {
                    String resourceName = view.getResources().getResourceName(R.id.txtToast);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                ConstraintLayout layout = (ConstraintLayout) view;
                messageView.setText(message);
                Toast toast = new Toast(context);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
                return;
            default:
                // A null or empty response leaves earlier cached ad data in place, yet the task is
                // still told the call succeeded.
                if (response != null && !response.isEmpty()) {
                    PrefsUtils.putString("custom_ad_data_of_interstitial_native_and_banner", response);
                }

                CustomAdsFlowTask handler = (CustomAdsFlowTask) owner;
                AppDataUtils.deliverResult(handler, "API calling successfully.");
        }
    }

}

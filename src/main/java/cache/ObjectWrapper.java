package cache;

import pairing.ImagePair;

import images.ImageSource;

import keys.SourceKey;

import pool.ByteArrayPool;

import source.DataSource;

import loader.AssetFetcherProvider;
import loader.DecoderModelLoader;
import loader.FileCacheHolder;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.ModelLoaderProvider;
import loader.ModelLoaderRegistry;
import loader.ResourceDecoderRegistry;
import loader.ResourceLoaderFactory;
import loader.UriModelLoader;

import configured.ConfiguredLoader;

import config.LoaderConfig;

import lifecycle.Lifecycle;

import events.AppContext;
import events.EventListener;

import auth.Credentials;
import auth.CredentialsFactory;
import auth.ProxyConfig;

import webview.Feature;
import webview.WebViewFeatures;
import webview.WebViewGlue;

import proxy.FeatureCheck;
import proxy.ProxyEntry;

import content.ContentChecks;
import content.ContentCopy;
import content.ContentHandle;
import content.ContentHolder;
import content.ContentInfoWrapper;
import content.ContentSource;
import content.Listener;
import content.Logger2;

import insets.ViewCompat;
import insets.ViewInsetsHandler;
import insets.WindowInsetsApplier;
import insets.WindowInsetsCompat;
import insets.WindowInsetsListener;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import tasks.ParcelWriter;

import com.bumptech.glide.manager.n_2;
import com.google.android.gms.internal.ads.gt;
import com.google.android.gms.internal.ads.yj;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;

import remote.ParcelableHolder;

import provider.ClipProvider;

import encoder.EncodeOptions;
import encoder.EncoderProvider;

import uri.ContentProvider;

import state.CredentialState;

import tracking.EventReceiver;

import client.ApiClient;

import service.ServiceClient;
import service.ServiceStub;

import binder.ParcelUtils;
import binder.RemoteProxy;

import data.RemoteRequest;

import headers.HeaderBuilder;

import layout.ChildLayoutParams;

import metrics.FrameMetricsListener;

/**
 * One wrapper serves many roles: kind selects the role, and each method casts value to the type
 * that role stores, so calling a method meant for another kind fails with ClassCastException.
 */
public class ObjectWrapper implements ClipProvider, ViewInsetsHandler, ParcelableHolder, ModelLoaderProvider, AssetFetcherProvider, EncoderProvider, ModelLoaderFactory, ContentProvider, Credentials, ContentSource, Lifecycle, Listener, WindowInsetsListener {
    public final int kind;
    public Object value;

    /**
     * Only kinds 9, 14 and 20 build a typed value here; every other kind gets a gt(1).
     */
    public ObjectWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                value = new ResourceDecoderRegistry(7);
                return;
            case 14:
                value = new LoaderConfig(6);
                return;
            case 20:
                ProxyConfig config = ProxyConfig.INSTANCE;
                value = config;
                return;
            default:
                value = new gt(1);
        }
    }

    /**
     * Stripping non-word characters makes the key usable as a file name; e.g. "a/b?c=1", JSON,
     * temp gives "lottie_cache_abc1.temp.json". Keys that differ only in stripped characters share
     * one name.
     */
    public static String buildCacheFileName(String cacheKey, FileType fileType, boolean isTemp) {
        StringBuilder fileName = new StringBuilder();
        fileName.append("lottie_cache_");
        fileName.append(cacheKey.replaceAll("\\W+", ""));
        // The temp marker goes before the extension, so the name still ends in ".json" or ".zip".
        fileName.append(isTemp ? ".temp" + fileType.extension : fileType.extension);
        return fileName.toString();
    }

    public static void checkProxyOverride() {
        if (!FeatureCheck.isSupported("PROXY_OVERRIDE")) {
            throw new UnsupportedOperationException("Proxy override not supported");
        }
    }

    @Override
    public Object create() {
        return new ImageSource((SourceKey) ((ImagePair) value).first, (DataSource) ((ImagePair) value).second);
    }

    @Override
    public ClipData getClipData() {
        return ((ContentInfo) value).getClip();
    }

    @Override
    public Object createFactory() {
        switch (kind) {
            case 26:
                // For kind 26, value is a ContentHolder whose own value is again a ContentHolder.
                return new ContentCopy((ContentHolder) ((ContentHolder) value).value);
            default:
                ContentChecks.check(Logger2.INSTANCE);
                return new ContentInfoWrapper((ContentSource) value);
        }
    }

    @Override
    public ModelLoader buildLoader(ModelLoaderRegistry multiFactory) {
        // Unlisted kinds assume value is a LoaderConfig, as the int constructor sets for kind 14.
        switch (kind) {
            case 8:
                return new UriModelLoader((AssetManager) value, 0, this);
            case 9:
                return new DecoderModelLoader((ResourceDecoderRegistry) value, 1);
            case 10:
                return new UriModelLoader((Resources) value, multiFactory.build(Uri.class, InputStream.class));
            case 12:
                return new ResourceLoaderFactory(this);
            default:
                return new ConfiguredLoader((LoaderConfig) value);
        }
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) value, uri, 1);
    }

    @Override
    public void setListener(ContentHandle listener) {
        ((AtomicReference) value).set(listener);
    }

    public void attach(EventListener listener2) {
        AppContext appContext = AppContext.get();
        EventListener listener = new EventListener(1);
        androidx.fragment.app.I_2.j(appContext, "context");
        ((ObjectWrapper) value).attach(listener);
    }

    @Override
    public boolean encodeStream(Object data, File file, EncodeOptions options) {
        boolean success = false;
        // The 64 KiB buffer is borrowed from the pool and returned in the outer finally, even if
        // the file cannot be opened.
        byte[] buffer = (byte[]) ((ByteArrayPool) value).get(65536, byte[].class);
        try {
            OutputStream os = null;
            try {
                os = new FileOutputStream(file);
                int len;
                while ((len = ((InputStream) data).read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                // Closing inside the try lets a failed close count as failure; the close in
                // finally then repeats it and ignores errors.
                os.close();
                success = true;
            } catch (IOException e) {
                // Failures are only logged and reported as false, never thrown. The input stream
                // is left open for the caller.
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                    }
                }
            }
        } finally {
            ((ByteArrayPool) value).put(buffer);
        }
        return success;
    }

    @Override
    public int flags() {
        return ((ContentInfo) value).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) value;
    }

    @Override
    public void onEvent(int id, Bundle args) {
        if (id == 2) {
            String value1 = args.getString("events");
            ((EventReceiver) value).onEvents(value1);
        }
    }

    @Override
    public WindowInsetsApplier onApplyWindowInsets(View v, WindowInsetsApplier insets) {
        CoordinatorLayout parent = (CoordinatorLayout)value;
        // Identical insets skip the whole pass, including the relayout.
        if (!Objects.equals(parent.F_3, insets)) {
            parent.F_3 = insets;
            boolean z = insets.getTopInset() > 0;
            parent.G = z;
            // The parent only needs to draw when it has a top inset or a background.
            parent.setWillNotDraw(!z && parent.getBackground() == null);
            WindowInsetsCompat impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    WeakHashMap views = ViewCompat.views;
                    if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            parent.requestLayout();
        }
        return insets;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createAssetFetcher(final AssetManager asset, String assetPath) {
        return new com.bumptech.glide.load.data.j(asset, assetPath, 0);
    }

	@Override
	public InputStream next() {
		// The stream is handed out once; later calls return null.
		InputStream stream = (InputStream) this.value;
		this.value = null;
		return stream;
	}

    @Override
    public int source() {
        return ((ContentInfo) value).getSource();
    }

    @Override
    public void writeParcelable(ApiClient context, ParcelWriter dest) {
        try {
            RemoteProxy stub = (ServiceStub) ((ServiceClient) context).getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(stub.descriptor);
            int marker = ParcelUtils.marker;
            Parcelable request = (RemoteRequest) value;
            // A leading 0 or 1 tells the reader whether a request follows.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }

            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed; the parcel is
                // recycled even if transact throws.
                stub.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // The result is only set after the transaction was sent without error.
            dest.setResult(null);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, checked ones included.
            throw rethrow(thrown);
        }
    }

	/**
	 * The unchecked cast lets a checked exception escape without a throws clause; the
	 * RuntimeException return type only lets callers write "throw", and it never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
		throw (T)x;
	}

    public CredentialState createState() {
        ProxyConfig config = (ProxyConfig) value;
        CredentialState state = new CredentialState();
        // Each slot gets its own instance from the factory.
        state.primary = CredentialsFactory.create();
        state.secondary = CredentialsFactory.create();
        state.tertiary = CredentialsFactory.create();
        state.config = config;
        return state;
    }

    /**
     * Create if necessary and return the network cache directory for the internally cached animations.
     */
    public File getNetworkCacheDir() {
        File file = new File(((FileCacheHolder) value).context.getCacheDir(), "lottie_network_cache");
        // A plain file occupying the directory name would make mkdirs fail, so it is removed
        // first. Neither result is checked, so the directory may still be missing.
        if (file.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }
        return file;
    }

    public File writeToCache(String url, InputStream is, FileType fileType) throws IOException {
        // Data is written under the temp name, and that temp file is what gets returned.
        String extension = buildCacheFileName(url, fileType, true);
        File file = new File(getNetworkCacheDir(), extension);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            // The input stream is always closed, after the output, even when writing fails.
            is.close();
        }
        return file;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 25:
                // Alternating names and values, one "name: value" pair per line.
                StringBuilder builder = new StringBuilder();
                String[] _split = (String[]) value;
                // Pairs are read from even indexes; an odd trailing element is dropped.
                // ["A","1","B","2"] gives "A: 1\nB: 2\n".
                for (int i = 0, count = _split.length / 2; i < count; ++i) {
                    String key = (i * 2) >= 0 && (i * 2) < _split.length ? _split[i * 2] : null;
                    builder.append(key);
                    builder.append(": ");
                    builder.append((i * 2 + 1) >= 0 && (i * 2 + 1) < _split.length ? _split[i * 2 + 1] : null);
                    builder.append("\n");
                }
                return builder.toString();
            case 29:
                return "ContentInfoCompat{" + value + "}";
            default:
                return super.toString();
        }
    }

    public ObjectWrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public ObjectWrapper(Context context) {
        this.kind = 4;
        yj wrapped = new yj(context);
        this.value = wrapped;
    }

    public ObjectWrapper(HeaderBuilder builder) {
        this.kind = 25;
        ArrayList<Object> entries = builder.entries;
        // Copied into an array, so later changes to the builder's list do not show here.
        this.value = entries.toArray(new String[entries.size()]);
    }

    public ObjectWrapper(ContentInfo info) {
        this.kind = 29;
        // getClass() throws NullPointerException for a null info.
        info.getClass();
        this.value = (ContentInfo) info;
    }

    public ObjectWrapper(ObjectWrapper creds1, ObjectWrapper creds2) {
        this.kind = 18;
        androidx.fragment.app.I_2.j(creds1, "creds1");
        this.value = creds1;
    }

    /**
     * value stays null.
     */
    public ObjectWrapper(int kind, boolean flag) {
        this.kind = kind;
    }

    public void removeFrameMetricsListener(Activity activity) {
        gt holder = (gt) this.value;
        ArrayList<WeakReference<Activity>> references = (ArrayList<WeakReference<Activity>>) holder.c;
        Iterator<WeakReference<Activity>> iterator = references.iterator();
        while (iterator.hasNext()) {
            Reference<Activity> activityRef = iterator.next();
            Activity hostActivity = activityRef.get();
            // Matches by identity; only the first match is removed, and the break avoids iterating
            // a list just modified.
            if (hostActivity == activity) {
                references.remove(activityRef);
                break;
            }
        }
        // The window listener is removed even if no reference matched.
        activity.getWindow().removeOnFrameMetricsAvailableListener((FrameMetricsListener) holder.d);
    }

    public void setProxyOverrides(n_2 config, Executor executorForCallbacks, Runnable listener) {
        Feature override = WebViewFeatures.OVERRIDE;
        Feature extendedOverride = WebViewFeatures.EXTENDED_OVERRIDE;

        // Each rule is flattened into a [filter, address] pair for the boundary call.
        List<ProxyEntry> proxyRules = Collections.unmodifiableList((List<ProxyEntry>) config.u);
        String[][] rulesArray = new String[proxyRules.size()][2];
        for (int i = 0; i < proxyRules.size(); i++) {
            rulesArray[i][0] = proxyRules.get(i).filter;
            rulesArray[i][1] = proxyRules.get(i).address;
        }
        String[] bypassRules = Collections.unmodifiableList((List<String>) config.v).toArray(new String[0]);

        // When config.t is false only the basic override is needed; otherwise both features must
        // be supported. The controller is fetched once and reused.
        if (override.isSupported() && !config.t) {
            if (value == null) {
                value = WebViewGlue.factory.getProxyController();
            }

            ((ProxyControllerBoundaryInterface)value).setProxyOverride(rulesArray, bypassRules, listener, executorForCallbacks);

        } else {
            // Reached either when config.t is set or when the basic override is unsupported; both
            // features are required.
            if (!override.isSupported() || !extendedOverride.isSupported()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            if (value == null) {
                value = WebViewGlue.factory.getProxyController();
            }

            ((ProxyControllerBoundaryInterface)value).setProxyOverride(rulesArray, bypassRules, listener, executorForCallbacks, config.t);
        }
    }
}

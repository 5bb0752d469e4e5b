/*
 * Robolectric tests cover small pieces used with the ads SDK. A notifier runs its listeners until
 * one full pass succeeds, a collector gathers string flag values, and a provider picks a listener
 * by flag. Other tests cover a binder proxy and helpers for Uris, shared-element names, permission
 * bundles, empty iterables and finished futures. The flag tests change static values on
 * ExperimentIds and AdFlags and restore them in finally blocks, so later tests see the defaults
 * again.
 */
package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class AdsSdkPiecesTest {

    @Test
    public void dispatchOnceNotifiesOnceAndAgainAfterAThrow() {
        // Single-element arrays let the lambda change the count and the switch from outside, since
        // captured locals must be effectively final.
        int[] calls = {0};
        boolean[] fail = {true};
        NotifiedListener listener = () -> {
            calls[0]++;
            if (fail[0]) throw new IllegalStateException("listener failed");
        };
        OnceNotifier notifier = new OnceNotifier(new HashSet<>(Arrays.asList(
                new BoundListener<>(listener, Runnable::run))));
        try {
            notifier.dispatchOnce();
            fail("the listener's exception should reach the caller");
        } catch (IllegalStateException expected) {
        }
        // A failed pass must leave the notifier uninitialised so that the next call tries again.
        assertFalse(notifier.initialized);
        fail[0] = false;
        notifier.dispatchOnce();
        notifier.dispatchOnce();
        // Two calls in all: the one that threw and the first successful one. The third
        // dispatchOnce sees initialized and notifies nobody.
        assertEquals(2, calls[0]);
        assertTrue(notifier.initialized);
    }

    @Test
    public void flagsDecideValuesAndListeners() {
        ExperimentFlagCollector collector = new ExperimentFlagCollector();
        collector.stringFlags.add(FlagFactory.stringFlag("a", "s1"));
        // Flag b has an empty value, and c and d sit in other lists, so none of their values
        // appears in the expected result.
        collector.stringFlags.add(FlagFactory.stringFlag("b", ""));
        collector.allFlags.add(FlagFactory.stringFlag("c", "unread"));
        collector.secondaryStringFlags.add(FlagFactory.stringFlag("d", "unread"));
        ExperimentIds.firstId.value = "e1";
        ExperimentIds.sixthId.value = "e6";
        ExperimentIds.eleventhId.value = "e11";
        try {
            // eleventhId is read before sixthId
            assertEquals(Arrays.asList("s1", "e1", "e11", "e6"), collector.getStringValues());
        } finally {
            ExperimentIds.firstId.value = "";
            ExperimentIds.sixthId.value = "";
            ExperimentIds.eleventhId.value = "";
        }

        PrimaryListener primary = new PrimaryListener() {};
        AlternateListener alternate = new AlternateListener() {};
        Executor executor = Runnable::run;
        FlagSelectingProvider provider = new FlagSelectingProvider(() -> primary, () -> executor, () -> alternate);
        // With the flag at its default of false, the provider pairs the primary listener with the
        // executor.
        BoundListener<?> bound = (BoundListener<?>) provider.get();
        assertSame(primary, bound.listener);
        assertSame(executor, bound.executor);
        AdFlags.useAlternateListener.value = true;
        try {
            bound = (BoundListener<?>) provider.get();
            assertSame(alternate, bound.listener);
            assertSame(executor, bound.executor);
        } finally {
            AdFlags.useAlternateListener.value = false;
        }
    }

    @Test
    public void mediaContentProxySendsTransaction4WithItsDescriptor() throws Exception {
        Binder content = new Binder();
        int[] code = {0};
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                // Records the code and answers as a generated stub would: no exception first, then
                // the content binder.
                code[0] = c;
                // throws SecurityException when the token is another descriptor
                data.enforceInterface("com.google.android.gms.ads.internal.formats.client.IMediaContent");
                reply.writeNoException();
                reply.writeStrongBinder(content);
                return true;
            }
        };
        // The proxy must send transaction 4 and wrap the returned binder in a RemoteObject.
        RemoteObject result = new MediaContentProxy(remote).getMediaContent();
        assertEquals(4, code[0]);
        assertSame(content, result.binder);
    }

    @Test
    public void uriViewsBundlesIterablesAndFutures() throws Exception {
        Uri base = Uri.parse("https://example.com/ad?x=1");
        UriParamAppender appender = new UriParamAppender(null, base);
        // A non-empty value is appended as the nas parameter after x=1. An empty or null value
        // returns the very same base Uri object.
        assertEquals("https://example.com/ad?x=1&nas=abc", appender.apply("abc").toString());
        assertSame(base, appender.apply(""));
        assertSame(base, appender.apply(null));

        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        first.setTransitionName("a");
        second.setTransitionName("b");
        Map<String, String> names = new HashMap<>();
        names.put("a", "hero");
        // Views whose transition name is a key get the mapped name, and the others are cleared: a
        // becomes hero, and b, which has no entry, becomes null.
        new SharedElementRestorer(null, new ArrayList<>(Arrays.asList(first, second)), names).run();
        assertEquals("hero", first.getTransitionName());
        assertNull(second.getTransitionName());

        ArrayList<String> perms = new ArrayList<>(Arrays.asList("android.permission.INTERNET"));
        Bundle bundle = new Bundle();
        new PermissionsBundleSetter(perms).applyToBundle(bundle);
        assertEquals(perms, bundle.getStringArrayList("android_permissions"));

        assertFalse(new EmptyIterable().iterator().hasNext());

        Params params = new Params();
        // The provider wraps params in an already finished future, so get() returns without
        // blocking.
        FutureResult<WrappedParams> future = new WrappedParamsProvider(params).provide();
        assertTrue(future.isDone());
        assertSame(params, future.get().params);
    }
}

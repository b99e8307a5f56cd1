/*
 * Robolectric test that routes the clearcut service's bind intent to a local
 * ClearcutLoggerService, connects a zv client on the main looper, wraps it in q and sends events
 * through zj.a. One test checks that two events reach the service in order, with their producer
 * bytes in place, and that each result holds the service's answer. The other checks that a
 * throwing producer never reaches the service and ends with status code 10.
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.clearcut.ClearcutLoggerService;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.q;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClearcutLoggingTest {
    private final ClearcutLoggerService service = new ClearcutLoggerService();
    private q client;

    @Before
    public void connect() {
        Application app = RuntimeEnvironment.getApplication();
        // The bind for this intent lands on the test's own service object.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.clearcut.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "ClearcutService"), service);
        zv serviceClient = new zv(app, Looper.getMainLooper(), null, null, null);
        serviceClient.connect();
        // Runs queued main-looper work so the bind's callbacks run before q is built.
        shadowOf(Looper.getMainLooper()).idle();
        client = new q(serviceClient);
    }

    private static LogEventParcelable event(final String k, final String r) {
        return new LogEventParcelable(new az(), new LogEventParcelable.Producer() {
            public byte[] a() { return k.getBytes(); }
        }, new LogEventParcelable.Producer() {
            public byte[] a() { return r.getBytes(); }
        });
    }

    private static void awaitIdle() throws InterruptedException {
        // Polls zj.c.c() every 20 ms, at most 100 times (about 2 s), and fails unless it reached
        // 0.
        for (int i = 0; i < 100 && zj.c.c() != 0; i++) Thread.sleep(20);
        assertEquals(0, zj.c.c());
    }

    @Test
    public void loggedEventsReachTheServiceAndCarryItsStatus() throws Exception {
        zj logger = new zj();
        LogEventParcelable first = event("ab", "c");
        LogEventParcelable second = event("x", "yz");
        aao one = (aao) logger.a(client, first);
        aao two = (aao) logger.a(client, second);
        awaitIdle();

        assertEquals(2, service.received.size());
        assertSame(first, service.received.get(0));
        assertSame(second, service.received.get(1));
        // The first producer's bytes are expected in i_3.k and the second's in i_3.r, with c
        // expected to equal ay.a(i_3).
        assertArrayEquals("ab".getBytes(), first.i_3.k);
        assertArrayEquals("yz".getBytes(), second.i_3.r);
        assertArrayEquals(ay.a(first.i_3), first.c);
        // Results are matched to the service's answers by position.
        assertSame(service.answers.get(0), one.c());
        assertSame(service.answers.get(1), two.c());
    }

    @Test
    public void producerErrorEndsWithStatus10AndNeverReachesTheService() throws Exception {
        LogEventParcelable broken = new LogEventParcelable(new az(), new LogEventParcelable.Producer() {
            public byte[] a() { throw new IllegalStateException("no data"); }
        }, null);
        aao request = (aao) new zj().a(client, broken);
        awaitIdle();

        assertTrue(service.received.isEmpty());
        assertEquals(10, request.c().a().getStatusCode());
    }
}

/*
 * Uses a plain com.sun HttpServer on a loopback port instead of the StubServer, so the answer can
 * be gzip-compressed. Every path is recorded and answered with the same compressed JSON. The app's
 * base URL is pointed at this server for the test, and the server is stopped in finally.
 */
package com.brirovo.activities;

import android.app.Dialog;
import android.widget.EditText;

import com.brirovo.R;
import com.brirovo.ScreenTest;
import com.brirovo.utilities.Prefs;
import com.brirovo.web_services.ServiceGenerator;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import static org.junit.Assert.assertEquals;

/**
 * The forgot-password dialog of the second-chance login sends its request through MyAsyncTask,
 * to a server that compresses its answer as the request allows.
 */
public class SecondChanceLoginTest extends ScreenTest {

    /** The login screen is abstract; this completes it as it stands. */
    public static class Login extends SecondChanceLogin {
    }

    @Test
    public void forgotPasswordRequestsACodeAndReadsTheCompressedAnswer() throws Exception {
        List<String> paths = new ArrayList<>();
        // Loopback only, with port 0 for a free port and backlog 0 for the system default.
        HttpServer gzipServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gzipServer.createContext("/", ex -> {
            paths.add(ex.getRequestURI().getPath());
            // Headers must be set before sendResponseHeaders. A length of 0 there means a chunked
            // body of unknown size.
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
            ex.sendResponseHeaders(200, 0);
            // Closing the GZIP stream writes the gzip trailer and closes the response body, which
            // ends the exchange.
            try (OutputStream out = new GZIPOutputStream(ex.getResponseBody())) {
                out.write("{\"email\":\"1\"}".getBytes(StandardCharsets.UTF_8));
            }
        });
        gzipServer.start();
        // Replaces the URL ServerTest's @Before set, so the request goes to this server.
        ServiceGenerator.API_BASE_URL = "http://127.0.0.1:" + gzipServer.getAddress().getPort();
        try {
            Prefs.setEmail(RuntimeEnvironment.getApplication(), "guest@example.com");
            Login login = Robolectric.buildActivity(Login.class).setup().get();
            // The argument is passed as null.
            login.showForgotPasswordDialog(null);
            Dialog forgot = ShadowDialog.getLatestDialog();
            ((EditText) forgot.findViewById(R.id.ed_email)).setText("guest@example.com");
            forgot.findViewById(R.id.btnforgotpassword).performClick();

            // The alert is matched by its exact text, so a failure to read the compressed body
            // leaves the wait running until its 60 s limit.
            waitFor(() -> "Verification code has been sent on your email Id".equals(alertMessage()));
            // Exactly one request, to the forgot-password path.
            assertEquals("[/user/forgot_password]", paths.toString());
        } finally {
            gzipServer.stop(0);
        }
    }
}

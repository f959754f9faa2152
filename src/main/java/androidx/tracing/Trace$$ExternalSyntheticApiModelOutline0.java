/*
 * Static helpers that each make one Android platform object directly: builders for ad-services
 * measurement deletion, web source and web trigger registration, and topics requests, and a named
 * cursor window. Two more write a color space into bitmap decode options. No state is shared, so
 * the methods can be called in any order.
 */
package androidx.tracing;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.database.CursorWindow;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;

import java.util.List;

public final class Trace$$ExternalSyntheticApiModelOutline0 {

    public static DeletionRequest.Builder m() {
        return new DeletionRequest.Builder();
    }

    /**
     * The params this builder makes go into the list taken by the source-registration builder
     * below, along with a top-origin URI.
     */
    public static WebSourceParams.Builder m(Uri registrationUri) {
        return new WebSourceParams.Builder(registrationUri);
    }

    public static WebSourceRegistrationRequest.Builder m(
            List<WebSourceParams> sourceParamsList, Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(sourceParamsList, topOriginUri);
    }

    public static WebTriggerParams.Builder m_2(Uri registrationUri) {
        return new WebTriggerParams.Builder(registrationUri);
    }

    public static WebTriggerRegistrationRequest.Builder m_3(
            List<WebTriggerParams> triggerParams, Uri destination) {
        return new WebTriggerRegistrationRequest.Builder(triggerParams, destination);
    }

    public static GetTopicsRequest.Builder m_4() {
        return new GetTopicsRequest.Builder();
    }

    public static void m$1() {}

    public static void m$2() {}

    public static void m$3() {}

    /**
     * The name and byte size go straight to the CursorWindow constructor, so the caller sets the
     * window's size.
     */
    public static CursorWindow m(String name, long windowSizeBytes) {
        return new CursorWindow(name, windowSizeBytes);
    }

    public static void m_5() {}

    /**
     * Writes the decoder's preferred color space into the caller's options in place and returns
     * nothing.
     */
    public static void m(BitmapFactory.Options options, ColorSpace cs) {
        options.inPreferredColorSpace = cs;
    }

    /**
     * Writes the output color space field instead, which a decode uses to report back.
     */
    public static void m$1(BitmapFactory.Options options, ColorSpace cs) {
        options.outColorSpace = cs;
    }
}

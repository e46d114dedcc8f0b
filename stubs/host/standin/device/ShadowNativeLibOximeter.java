package standin.device;

import com.app.yakimplibrary.NativeLibOximeter;
import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.impl.ImplBase;
import com.app.yakimplibrary.impl.ImplOximeter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the oximeter half of the absent native codec "yakimplibrary" (NativeLibOximeter), as a
 * Robolectric shadow, in the frame format described in ShadowNativeLib: requests carry function 0xF0 and the
 * parameters [module, value]; responses of function 0xF0 go to deviceResponse (kind 0) or oxResponse (kind 1).
 * A request whose module is none of the three option kinds (module -1) cannot be encoded: empty frame.
 */
@Implements(NativeLibOximeter.class)
public class ShadowNativeLibOximeter {

    @Implementation
    protected void handOximeterDeviceResponse(ImplOximeter implOximeter, byte[] m12Data) {
        if (ShadowNativeLib.isResponse(m12Data) && (m12Data[1] & 0xFF) == ShadowNativeLib.OXIMETER) {
            ShadowNativeLib.call(implOximeter, m12Data[2] == 0 ? "deviceResponse" : "oxResponse", DataBeanBase.class, ShadowNativeLib.bean(m12Data));
        }
    }

    @Implementation
    protected byte[] handleOximeterRequest(ImplBase implBase, int cmdCode, int reqModeOfA, int next, int doBiz) {
        if (cmdCode < 0) {
            return new byte[0];
        }
        return ShadowNativeLib.request(ShadowNativeLib.OXIMETER, reqModeOfA, next, new int[]{cmdCode, doBiz}, null);
    }

    /** The stand-in keeps no oximeter data between frames, so there is nothing to clear. */
    @Implementation
    protected void clearDataList() {
    }
}

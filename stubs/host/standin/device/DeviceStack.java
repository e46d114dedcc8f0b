package standin.device;

import com.app.bluetoothlibrary.BaseBleManager;
import com.app.bluetoothlibrary.BzlOperateManager;
import com.app.yakimplibrary.DataKernelManager;
import com.norlanix.otalibrary.OtaManager;

import java.lang.reflect.Field;

/**
 * Host helper for the device stack's singletons (DataKernelManager, BzlOperateManager and its shared
 * connection state, OtaManager): they live in static fields, which outlast the Application of one Robolectric
 * test, so each test starts from a fresh stack after reset(). It also stops the reconnect timer thread.
 */
public final class DeviceStack {

    private DeviceStack() {
    }

    public static void reset() {
        BzlOperateManager manager = (BzlOperateManager) get(BaseBleManager.class, "mBzlOperateManager");
        if (manager != null) {
            manager.stopAutoReconnect();
        }
        set(BaseBleManager.class, "mBzlOperateManager", null);
        set(BaseBleManager.class, "yakLogToFile", null);
        set(BaseBleManager.class, "isConnected", false);
        set(BaseBleManager.class, "connectedBleMac", "");
        set(BaseBleManager.class, "connectedBleName", "");
        set(DataKernelManager.class, "dataKernelManagerInstance", null);
        set(OtaManager.class, "otaManager", null);
    }

    private static Object get(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> owner, String name, Object value) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the mtop client SDK's instance (not served): one named client whose requests go to
// the in-process gateway (stubs/gateway) through MtopBusiness. The gateway has one environment and
// signs nothing, so the environment, log switch and ttid change nothing here.
package mtopsdk.mtop.intf;

import android.content.Context;

import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class Mtop {

    private static final Map<String, Mtop> INSTANCES = new HashMap<String, Mtop>();

    public static Mtop instance(Context context) {
        return instance("INNER", context);
    }

    public static synchronized Mtop instance(String instanceId, Context context) {
        Mtop mtop = INSTANCES.get(instanceId);
        if (mtop == null) {
            mtop = new Mtop();
            INSTANCES.put(instanceId, mtop);
        }
        return mtop;
    }

    public static Mtop instance(String instanceId, Context context, String ttid) {
        return instance(instanceId, context);
    }

    /** The log switch. */
    public Mtop a(boolean logSwitch) {
        return this;
    }

    /** The server environment. */
    public Mtop a(EnvModeEnum envMode) {
        return this;
    }

    /** Builds a request of this instance. */
    public MtopBusiness a(IMTOPDataObject request, String ttid) {
        return MtopBusiness.build(this, request);
    }
}

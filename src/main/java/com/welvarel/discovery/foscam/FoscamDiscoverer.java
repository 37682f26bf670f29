/*
 * Finds Foscam cameras by broadcasting a search packet on port 10000 and turning each reply into a
 * DiscoveredCamera. parseCamera reads fixed byte ranges of the reply: the name from 36 to 56, the
 * camera address from 57 to 61, the subnet, gateway and DNS addresses, a four-byte version from 81
 * to 85 and a two-byte port from 85 to 87. A reply whose camera address cannot be matched to a
 * hardware address is dropped. The search packet comes from FoscamSearchPacket, built on first use
 * and then reused.
 */
package com.welvarel.discovery.foscam;

import android.text.TextUtils;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.MDState;
import com.welvarel.data.NetworkState;
import com.welvarel.data.State;
import com.welvarel.data.Type;
import com.welvarel.discovery.HardwareAddressFinder;
import com.welvarel.discovery.IpAddressUtils;
import com.welvarel.network.NetworkStateManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import okio.ByteString;

public final class FoscamDiscoverer extends BaseCameraDiscoverer {

    private final HardwareAddressFinder hardwareAddressFinder;
    private final String vendorName;
    private final int broadcastPort;
    /**
     * Holds the byte[] produced by FoscamSearchPacket.INSTANCE, computed on the first
     * getBroadcastPacketData call and reused after that.
     */
    private final Lazy broadcastPacketDataLazy;

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Read once, in the constructor, so changing it later does not affect discoverers already
     * built.
     */
    private static int defaultPort = 10000;
    private static String modelV1 = "FOSCAM_V1";
    private static String modelV2 = "FOSCAM_V2";

    public FoscamDiscoverer(HardwareAddressFinder hardwareAddressFinder, NetworkStateManager networkStateManager) {
        super(networkStateManager);
        Intrinsics.checkParameterIsNotNull(hardwareAddressFinder, "hardwareAddressFinder");
        Intrinsics.checkParameterIsNotNull(networkStateManager, "networkStateManager");
        this.hardwareAddressFinder = hardwareAddressFinder;
        this.vendorName = "Foscam";
        this.broadcastPort = defaultPort;
        this.broadcastPacketDataLazy = LazyKt.lazy(FoscamSearchPacket.INSTANCE);
    }

    @Override
    public String getVendorName() {
        return this.vendorName;
    }

    @Override
    protected int getBroadcastPort() {
        return this.broadcastPort;
    }

    @Override
    protected DiscoveredCamera parseCamera(BaseCameraDiscoverer.DataAndNetwork dataAndNetwork) {
        Intrinsics.checkParameterIsNotNull(dataAndNetwork, "dataAndNetwork");
        ByteString data = dataAndNetwork.component1();
        NetworkState.Connected.Wifi wifi = dataAndNetwork.component2();
        // ByteString.substring excludes its end index, so each range here is four bytes; a reply
        // shorter than 87 bytes makes one of these substring calls throw.
        String ipAddress = IpAddressUtils.getIpStringFrom4ByteAddr(data.substring(57, 61).toByteArray());
        String macAddress = this.hardwareAddressFinder.findHardwareAddress(ipAddress);
        CharSequence charSequence = macAddress;
        // No camera is built without a hardware address; null or blank returns null before any
        // other field is parsed.
        if (charSequence == null || StringsKt.isBlank(charSequence)) {
            return null;
        }
        String packetName = IpAddressUtils.getStringFromBytes(data.substring(36, 56).toByteArray());
        // The two bytes from 85 to 87 give the camera's port as a string, used for the URL and
        // stored in the camera record.
        String port = IpAddressUtils.getPortFromBytes(data.substring(85, 87).toByteArray());
        String version = IpAddressUtils.getIpStringFrom4ByteAddr(data.substring(81, 85).toByteArray());
        // The version goes through the same address formatter and is split on dots. With too few
        // parts split[1] throws, and a part that is not a number throws NumberFormatException.
        String[] split = TextUtils.split(version, "\\.");
        int majorVersion = Integer.parseInt(split[0]);
        int minorVersion = Integer.parseInt(split[1]);
        // Versions 2.0 through 2.5 are treated as the V1 model
        String modelNumber;
        if (majorVersion == 2 && minorVersion >= 0 && minorVersion <= 5) {
            modelNumber = modelV1;
        } else {
            // Any other version, such as 2.6 or 3.0, maps to the V2 model.
            modelNumber = modelV2;
        }
        // Never true here, since a null address already returned above.
        if (macAddress == null) Intrinsics.throwNpe();
        String vendorName = getVendorName();
        CharSequence charSequence2 = packetName;
        String model;
        // A blank name in the reply falls back to "FI89XX" for both model and friendlyName.
        if (TextUtils.isEmpty(charSequence2)) {
            model = "FI89XX";
        } else {
            model = packetName;
        }
        Intrinsics.checkExpressionValueIsNotNull(model, "if (TextUtils.isEmpty(pa\u2026 \"FI89XX\" else packetName");
        String friendlyName;
        if (TextUtils.isEmpty(charSequence2)) {
            friendlyName = "FI89XX";
        } else {
            friendlyName = packetName;
        }
        Intrinsics.checkExpressionValueIsNotNull(ipAddress, "ipAddress");
        String snapshotUrl = String.format("http://%s:%s", ipAddress, port);
        Intrinsics.checkExpressionValueIsNotNull(snapshotUrl, "java.lang.String.format(format, *args)");
        // subnetMask, gatewayAddress (69..72) and dnsAddress (77..80) are each four raw bytes shown
        // in dotted form.
        String subnetMask = IpAddressUtils.getIpStringFrom4ByteAddr(data.substring(61, 65).toByteArray());
        Intrinsics.checkExpressionValueIsNotNull(subnetMask, "getIpStringFrom4ByteAddr\u2026ng(61, 65).toByteArray())");
        // hostAddress comes from the phone's current Wi-Fi connection, while gatewayAddress below
        // is the gateway the camera reports in its reply.
        String hostAddress = wifi.getGatewayAddress().getHostAddress();
        Intrinsics.checkExpressionValueIsNotNull(hostAddress, "wifi.gatewayAddress.hostAddress");
        String gatewayAddress = IpAddressUtils.getIpStringFrom4ByteAddr(data.substring(69, 73).toByteArray());
        Intrinsics.checkExpressionValueIsNotNull(gatewayAddress, "getIpStringFrom4ByteAddr\u2026ng(69, 73).toByteArray())");
        String bssid = wifi.getBssid();
        String gatewayMac = wifi.getGatewayMac();
        Intrinsics.checkExpressionValueIsNotNull(port, "port");
        State state = State.ADDED;
        Type type = Type.AUTOMATIC;
        String dnsAddress = IpAddressUtils.getIpStringFrom4ByteAddr(data.substring(77, 81).toByteArray());
        // port is passed in two slots, and every camera found this way starts as ADDED, AUTOMATIC
        // and with an UNKNOWN motion-detection state.
        return new DiscoveredCamera(null, macAddress, vendorName, model, modelNumber, ipAddress, null, false, subnetMask, hostAddress, gatewayMac, gatewayAddress, dnsAddress, version, false, port, null, port, null, null, null, null, null, null, null, null, null, snapshotUrl, bssid, friendlyName, null, null, null, null, false, false, null, null, false, false, state, type, MDState.UNKNOWN, null, null, null, 0, null);
    }

    @Override
    protected byte[] getBroadcastPacketData() {
        Lazy broadcastPacketDataLazy = this.broadcastPacketDataLazy;
        KProperty property = broadcastPacketDataProperties[0];
        // Returns the same packet bytes on every call after the first.
        return (byte[]) broadcastPacketDataLazy.getValue();
    }

    static final KProperty[] broadcastPacketDataProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FoscamDiscoverer.class), "broadcastPacketData", "getBroadcastPacketData()[B"))};
}

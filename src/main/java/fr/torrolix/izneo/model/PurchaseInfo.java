/*
 * Holds a purchase summary that Gson reads from JSON. update sends it, together with the
 * subscription state, to the A4S SDK as device information in a single updateDeviceInformation
 * call. Before sending, the last order date is reparsed from a yyyy-MM-dd string and reformatted
 * with a time and a zone.
 */
package fr.torrolix.izneo.model;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PurchaseInfo {
    @SerializedName("last_purchase_album_id")
    private String lastPurchasedAlbumId;

    @SerializedName("last_purchase_album_name")
    private String lastPurchasedAlbumName;

    @SerializedName("last_purchase_order_date")
    private String lastPurchasedOrderDate;

    @SerializedName("total_purchase_amount")
    private int totalPurchaseAmount;

    @SerializedName("total_albums_count")
    private int totalAlbumCount;

    /**
     * The album id, name and count are always set, but the last purchase date is set only when
     * parsing succeeds. totalPurchaseAmount is never sent.
     */
    public void update(Context context, boolean subscribed) {
        DeviceInformation deviceInformation = new DeviceInformation();
        deviceInformation.set("ACC_AlbumID", lastPurchasedAlbumId);
        deviceInformation.set("ACC_AlbumName", lastPurchasedAlbumName);
        deviceInformation.set("ACC_AlbumsTotalNumber", Integer.valueOf(totalAlbumCount));
        deviceInformation.set("ACC_Usertype", subscribed ? "abonne" : "non-abonne");
        try {
            Calendar cal = Calendar.getInstance(Locale.FRENCH);
            // The date is parsed in the default time zone, so "2020-03-15" becomes midnight of
            // that day and is sent as "2020-03-15 00:00:00" plus the zone name.
            cal.setTimeInMillis(new SimpleDateFormat("yyyy-MM-dd").parse(lastPurchasedOrderDate).getTime());
            deviceInformation.set("ACC_LastPurchaseDate", DateFormat.format("yyyy-MM-dd HH:mm:ss zzz", cal).toString());
        } catch (ParseException e) {
            Log.d("Date parsing", e.getMessage());
        }
        A4S.get(context).updateDeviceInformation(deviceInformation);
    }
}

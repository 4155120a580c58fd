/*
 * Builds and launches the order screens and reads their extras back. The list and product-preview
 * screens start for a result with a slide-in animation. The place-preview screen takes either a
 * title and item id or a whole OrderItemMeta serialized to JSON. buildOrderPlaceMetaIntent returns
 * null after a toast when serialization fails, so each openOrderPlacePreview overload must check
 * for null before starting. putOrderProductExtras writes the product extras that the get... and
 * has... readers below take back out by the same keys.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.order.OrderListPreviewActivity;
import com.dormevio.zhiyue.android.view.activity.order.OrderPlacePreviewActivity;
import com.dormevio.zhiyue.android.view.activity.order.OrderProductPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderIntents {


    /**
     * Starts for a result under the caller's reqCode, passing only the item id under
     * "orderItemId". The transition override comes after the start so that it applies to this
     * launch.
     */
    public static void openOrderList(Activity context, String itemId, int reqCode) {
        Intent intent = new Intent(context, OrderListPreviewActivity.class);
        intent.putExtra("orderItemId", itemId);
        context.startActivityForResult(intent, reqCode);
        context.overridePendingTransition(R.anim.push_right_in, R.anim.fade_out);
    }

    public static void openOrderPlacePreview(Activity context, OrderItemMeta orderMeta) {
        Intent intent = buildOrderPlaceMetaIntent(context, orderMeta, false);
        // A null intent means the meta could not be serialized; the builder has already shown the
        // toast, so this just returns.
        if (intent == null)
            return;

        context.startActivity(intent);
        context.overridePendingTransition(R.anim.push_right_in, R.anim.fade_out);
    }

    public static void openOrderPlacePreview(Fragment fragment, OrderItemMeta orderMeta) {
        Intent intent = buildOrderPlaceMetaIntent(fragment.getActivity(), orderMeta, false);
        if (intent == null)
            return;

        // Uses the fixed request code 13 and starts from the fragment, so the result comes back to
        // the fragment; the animation is set on its host activity.
        fragment.startActivityForResult(intent, 13);
        fragment.getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.fade_out);
    }

    /**
     * For a plain Context no transition override is applied, since that call needs an Activity.
     */
    public static void openOrderPlacePreview(Context fromContext, OrderItemMeta orderMeta) {
        Intent intent = buildOrderPlaceMetaIntent(fromContext, orderMeta, false);
        if (intent == null)
            return;

        fromContext.startActivity(intent);
    }


    /**
     * Names no component, so it can only carry data, for example as an activity result to the
     * screen that asked for it.
     */
    public static Intent buildLikedResultIntent(String itemId, Boolean isLiked) {
        Intent intent = new Intent();
        intent.putExtra("orderItemId", itemId);
        intent.putExtra("isLiked", isLiked);
        return intent;
    }

    public static Intent buildOrderPlacePreviewIntent(Context context, String title, String itemId) {
        return buildOrderPlacePreviewIntentWithFlag(context, title, itemId, false);
    }

    /**
     * Passes only the title and id, not the serialized meta; getFromLikeList reads the flag back
     * with false as the default.
     */
    public static Intent buildOrderPlacePreviewIntentWithFlag(Context context, String title, String itemId, Boolean isFromLikeList) {
        Intent intent = new Intent(context, OrderPlacePreviewActivity.class);
        intent.putExtra("orderTitle", title);
        intent.putExtra("orderItemId", itemId);
        intent.putExtra("isFromLikeList", isFromLikeList);
        return intent;
    }

    public static Intent buildOrderPlaceMetaIntent(Context fromContext, OrderItemMeta orderMeta, Boolean isFromLikeList) {
        Intent intent = new Intent(fromContext, OrderPlacePreviewActivity.class);
        // Any exception from serialization, not just format errors, shows the shop_json_failed
        // toast and returns null, leaving the caller to skip the start.
        try {
            String metaStr = JsonWriter.toJson(orderMeta);
            intent.putExtra("orderItemMeta", metaStr);
        } catch (Exception e) {
            ToastUtils.showToast(fromContext, R.string.shop_json_failed);
            return null;
        }
        intent.putExtra("isFromLikeList", isFromLikeList);
        return intent;
    }


    /**
     * Always returns true; the intent is filled by putOrderProductExtras and started for a result
     * under requestCode.
     */
    public static boolean openOrderProductPreview(Activity context, String orderItemId,
                                                  String orderTitle, String orderMemo,
                                                  String ownerName, String ownerPhone,
                                                  String ownerAddress, String ownerMemo,
                                                  ArrayList<String> fieldList,
                                                  ImageDraftImpl imageDraft,
                                                  List<ImageDraftImpl> extraImageDraft,
                                                  String clipId, String tagId,
                                                  long createTime, String openTime, String closeTime,
                                                  boolean canMessage, String lat, String lng,
                                                  int requestCode) {

        Intent intent = new Intent(context, OrderProductPreviewActivity.class);
        // The argument order differs here: this method takes clipId, tagId, createTime, while
        // putOrderProductExtras takes createTime, clipId, tagId. Any reordering must be kept in
        // step on both sides.
        putOrderProductExtras(intent, orderItemId, orderTitle, orderMemo,
                ownerName, ownerPhone,
                ownerAddress, ownerMemo,
                fieldList,
                imageDraft, extraImageDraft,
                createTime,
                clipId, tagId,
                openTime, closeTime, canMessage, lat, lng);

        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.push_right_in, R.anim.fade_out);
        return true;
    }

    public static boolean hasImageId(Intent intent) {
        return intent.hasExtra("ImageId");
    }

    public static String getImageId(Intent intent) {
        return intent.getStringExtra("ImageId");
    }

    public static boolean hasImageDraft(Intent intent) {
        return intent.hasExtra("ImageDraft");
    }

    public static boolean hasExtraImageDraft(Intent intent) {
        return intent.hasExtra("ExtraImageDraft");
    }

    /**
     * Any exception while parsing yields an empty list rather than propagating; check
     * hasExtraImageDraft to tell whether the extra was written at all.
     */
    public static List<ImageDraftImpl> getExtraImageDrafts(Intent intent) {
        try {
            return JsonParser.parseArray(intent.getStringExtra("ExtraImageDraft"), ImageDraftImpl.class);
        } catch (Exception e) {
            return new ArrayList<>(0);
        }
    }

    public static ImageDraftImpl getImageDraft(Intent intent) {
        // Reads back the object that putOrderProductExtras stored under "ImageDraft". The cast
        // fails if another type was stored there, and an absent extra gives null.
        return (ImageDraftImpl) intent.getSerializableExtra("ImageDraft");
    }

    public static String getClipId(Intent intent) {
        return intent.getStringExtra("ClipId");
    }

    public static String getTagId(Intent intent) {
        return intent.getStringExtra("TagId");
    }

    public static String getOrderItemId(Intent intent) {
        return intent.getStringExtra("orderItemId");
    }

    public static Boolean getFromLikeList(Intent intent) {
        return intent.getBooleanExtra("isFromLikeList", false);
    }

    public static String getOrderItemMeta(Intent intent) {
        return intent.getStringExtra("orderItemMeta");
    }

    public static String getOrderTitle(Intent intent) {
        return intent.getStringExtra("orderTitle");
    }

    public static String getOrderMemo(Intent intent) {
        return intent.getStringExtra("orderMemo");
    }


    public static String getOwnerName(Intent intent) {
        return intent.getStringExtra("ownerName");
    }

    public static String getOwnerPhone(Intent intent) {
        return intent.getStringExtra("ownerPhone");
    }

    public static String getOwnerAddress(Intent intent) {
        return intent.getStringExtra("ownerAddress");
    }

    public static String getOwnerMemo(Intent intent) {
        return intent.getStringExtra("ownerMemo");
    }


    public static String getOpenTime(Intent intent) {
        return intent.getStringExtra("openTime");
    }

    public static String getCloseTime(Intent intent) {
        return intent.getStringExtra("closeTime");
    }


    /**
     * Defaults to -1 when absent. The key is capitalized, as are "ClipId", "TagId" and the image
     * keys, so copy keys exactly when adding a reader.
     */
    public static long getCreateTime(Intent intent) {
        return intent.getLongExtra("CreateTime", -1);
    }

    /**
     * An absent extra means true, so messaging stays allowed unless a false was written.
     */
    public static boolean canMessage(Intent intent) {
        return intent.getBooleanExtra("canMessage", true);
    }

    public static String getLat(Intent intent) {
        return intent.getStringExtra("lat");
    }

    public static String getLng(Intent intent) {
        return intent.getStringExtra("lng");
    }

    /**
     * Fills every product extra on the given intent. String values may be null, and a null is
     * stored and read back as null.
     */
    private static void putOrderProductExtras(Intent intent,
                                              String orderItemId,
                                              String orderTitle, String orderMemo,
                                              String ownerName, String ownerPhone,
                                              String ownerAddress, String ownerMemo,
                                              ArrayList<String> fieldList,
                                              ImageDraftImpl imageDraft,
                                              List<ImageDraftImpl> extraImageDraft,
                                              long createTime, String clipId, String tagId,
                                              String openTime,
                                              String closeTime,
                                              boolean canMessage,
                                              String lat, String lng) {
        intent.putExtra("orderItemId", orderItemId);
        intent.putExtra("ownerPhone", ownerPhone);
        intent.putExtra("orderTitle", orderTitle);
        intent.putExtra("orderMemo", orderMemo);
        intent.putExtra("ownerName", ownerName);
        intent.putExtra("ownerPhone", ownerPhone);
        intent.putExtra("ownerAddress", ownerAddress);
        intent.putExtra("ownerMemo", ownerMemo);
        intent.putStringArrayListExtra("selectedFields", fieldList);

        // The main draft goes in as an object, not as JSON, and getImageDraft reads it back with
        // getSerializableExtra.
        intent.putExtra("ImageDraft", imageDraft);
        // Extra drafts are JSON-encoded only when the list is non-empty. If serialization throws,
        // the extra is left out and the launch still goes ahead, so hasExtraImageDraft reports
        // false on the other side.
        if (extraImageDraft != null && extraImageDraft.size() > 0) {
            try {
                String eidStr = JsonWriter.toJson(extraImageDraft);
                intent.putExtra("ExtraImageDraft", eidStr);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        intent.putExtra("ClipId", clipId);
        intent.putExtra("TagId", tagId);
        intent.putExtra("CreateTime", createTime);

        intent.putExtra("openTime", openTime);
        intent.putExtra("closeTime", closeTime);
        intent.putExtra("canMessage", canMessage);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
    }
}

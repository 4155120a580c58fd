/*
 * Describes one product or service listing: id, title, description, price, images, categories,
 * status, contact details and service-area and service-time settings. ProductMetas,
 * ProductRespMeta, ProviderMeta and ProductModifyMeta all carry it, so changing a field here
 * changes each of those payloads. The getters for the list fields return the stored lists, so
 * edits made through them change this object.
 */
package com.dormevio.zhiyue.android.model.meta.serviceProvider;

import java.io.Serializable;
import java.util.List;

public class ProductMeta implements Serializable {
    /**
     * The three int constants share the int type of service_time_type, and SERVICE_RADIUS_NO_LIMIT
     * shares the float type of service_radius; no code here checks that a field holds one of them.
     * A new instance has service_time_type 0 and service_radius 0f, so it already equals
     * SERVICE_IN_ALL_DAY and SERVICE_RADIUS_NO_LIMIT.
     */
    public static final int SERVICE_IN_ALL_DAY = 0;
    public static final int SERVICE_IN_WORK_DAY = 1;
    public static final int SERVICE_IN_WEEKEND_DAY = 2;
    public static final float SERVICE_RADIUS_NO_LIMIT = 0f;

    private String product_id;
    private String image;
    private double price;
    private List<ImageStruct> description_images;
    private List<ImageStruct> product_images;
    /**
     * Read-only: it has a getter but no setter, so its value comes only from deserialization or
     * reflection.
     */
    private boolean suspendedEx1;
    private String title;
    private String description;
    private List<ProductCategoryMeta> product_categories;
    private String share_url;
    private int status;
    /**
     * app_id, landline and product_type have setters but no getters, so values written into them
     * leave the object only through serialization or reflection.
     */
    private String app_id;
    private int come_to_provider;
    private String landline;
    private String product_type;
    /**
     * Stored as a float while price is a double, so a radius such as 2.5 is exact but a value like
     * 0.1 rounds to the nearest float.
     */
    private float service_radius;
    private String service_time_from;
    private String service_time_to;
    private int service_time_type;
    private int tel_public;

    public String getProduct_id() {
        return product_id;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<ImageStruct> getDescription_images() {
        return description_images;
    }

    public List<ImageStruct> getProduct_images() {
        return product_images;
    }

    public void setDescription_images(List<ImageStruct> description_images) {
        this.description_images = description_images;
    }

    public void setProduct_images(List<ImageStruct> product_images) {
        this.product_images = product_images;
    }

    public boolean isSuspendedEx1() {
        return suspendedEx1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ProductCategoryMeta> getProduct_categories() {
        return product_categories;
    }

    public void setProduct_categories(List<ProductCategoryMeta> product_categories) {
        this.product_categories = product_categories;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getStatus() {
        return status;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public int getCome_to_provider() {
        return come_to_provider;
    }

    public void setCome_to_provider(int come_to_provider) {
        this.come_to_provider = come_to_provider;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public float getService_radius() {
        return service_radius;
    }

    public void setService_radius(float service_radius) {
        this.service_radius = service_radius;
    }

    public String getService_time_from() {
        return service_time_from;
    }

    public void setService_time_from(String service_time_from) {
        this.service_time_from = service_time_from;
    }

    public String getService_time_to() {
        return service_time_to;
    }

    public void setService_time_to(String service_time_to) {
        this.service_time_to = service_time_to;
    }

    public int getService_time_type() {
        return service_time_type;
    }

    public void setService_time_type(int service_time_type) {
        this.service_time_type = service_time_type;
    }

    public int getTel_public() {
        return tel_public;
    }
}

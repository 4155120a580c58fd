/*
 * Describes a recording template: name, total duration, slice count, image and icon references, an
 * optional scene layout and a type. Instances are built from a Builder, whose fluent setters
 * collect values. Builder's build() derives duration and slice count from the scenes when a
 * SceneConfig is present, then copies every builder field into a new Template. Template exposes
 * only getters, so its fields are fixed once built, though a shared SceneConfig object can still
 * change.
 */
package com.wellatro.yac.ftvideoclip.template;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Template {

    private String name;
    private int duration;
    private int sliceCount;
    private String background;
    private String verticalImage;
    private String horizontalImage;
    private String sliceIcon;
    private String durationIcon;
    /**
     * Boxed so that an icon resource never set stays null, distinct from any int id.
     */
    private Integer sliceIconRes;
    private Integer durationIconRes;
    private SceneConfig sceneConfig;
    private String type;

    /**
     * Copies each builder field as it stands after build(), so duration and sliceCount hold the
     * derived values or the builder's defaults.
     */
    private Template(Builder builder) {
        this.name = "";
        this.sliceCount = 1;
        this.name = builder.getName();
        this.duration = builder.getDuration();
        this.sliceCount = builder.getSliceCount();
        this.sliceIcon = builder.getSliceIcon();
        this.durationIcon = builder.getDurationIcon();
        this.sliceIconRes = builder.getSliceIconRes();
        this.durationIconRes = builder.getDurationIconRes();
        this.sceneConfig = builder.getSceneConfig();
        this.background = builder.getBackground();
        this.verticalImage = builder.getVerticalImage();
        this.horizontalImage = builder.getHorizontalImage();
        this.type = builder.getType();
    }

    public final String getName() {
        return this.name;
    }

    public final String getBackground() {
        return this.background;
    }

    public final String getVerticalImage() {
        return this.verticalImage;
    }

    public final String getHorizontalImage() {
        return this.horizontalImage;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getSliceCount() {
        return this.sliceCount;
    }

    public final String getSliceIcon() {
        return this.sliceIcon;
    }

    public final String getDurationIcon() {
        return this.durationIcon;
    }

    public final Integer getSliceIconRes() {
        return this.sliceIconRes;
    }

    public final Integer getDurationIconRes() {
        return this.durationIconRes;
    }

    public final SceneConfig getSceneConfig() {
        return this.sceneConfig;
    }

    public final String getType() {
        return this.type;
    }


    /**
     * Public constructor used by Builder.build(), which passes null for marker; marker is ignored.
     */
    public Template(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    /**
     * Each setter stores one value and returns this, so calls chain. build() may be called
     * repeatedly, and each call produces a new Template.
     */
    public static final class Builder {
        private String name;
        private String background;
        private String verticalImage;
        private String horizontalImage;
        private String sliceIcon;
        private String durationIcon;
        private Integer sliceIconRes;
        private Integer durationIconRes;
        private SceneConfig sceneConfig;
        private String type;
        private int duration;
        private int sliceCount;

        public final String getName() {
            return this.name;
        }

        public final String getBackground() {
            return this.background;
        }

        public final String getVerticalImage() {
            return this.verticalImage;
        }

        public final String getHorizontalImage() {
            return this.horizontalImage;
        }

        public final int getDuration() {
            return this.duration;
        }

        public final int getSliceCount() {
            return this.sliceCount;
        }

        public final String getSliceIcon() {
            return this.sliceIcon;
        }

        public final String getDurationIcon() {
            return this.durationIcon;
        }

        public final Integer getSliceIconRes() {
            return this.sliceIconRes;
        }

        public final Integer getDurationIconRes() {
            return this.durationIconRes;
        }

        public final SceneConfig getSceneConfig() {
            return this.sceneConfig;
        }

        public final String getType() {
            return this.type;
        }

        public final Template.Builder templateName(String name) {
            this.name = name;
            return  this;
        }

        public final Template.Builder templateBg(String templateBgUrl) {
            this.background = templateBgUrl;
            return this;
        }

        public final Template.Builder templateVerticalImage(String templateBgRes) {
            this.verticalImage = templateBgRes;
            return this;
        }

        public final Template.Builder templateHorizontalImage(String templateBgRes) {
            this.horizontalImage = templateBgRes;
            return this;
        }

        public final Template.Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public final Template.Builder sliceCount(int sliceCount) {
            this.sliceCount = sliceCount;
            return this;
        }

        public final Template.Builder sliceIcon(String sliceIcon) {
            this.sliceIcon = sliceIcon;
            return this;
        }

        public final Template.Builder durationIcon(String durationIcon) {
            this.durationIcon = durationIcon;
            return this;
        }

        /**
         * Boxes res; calling this method is the only way sliceIconRes becomes non-null.
         */
        public final Template.Builder sliceIconRes(int res) {
            this.sliceIconRes = res;
            return this;
        }

        public final Template.Builder durationIconRes(int res) {
            this.durationIconRes = res;
            return this;
        }

        public final Template.Builder sceneConfig(SceneConfig sceneConfig) {
            this.sceneConfig = sceneConfig;
            return this;
        }

        public final Template.Builder templateType(String type) {
            this.type = type;
            return this;
        }

        /**
         * A set SceneConfig overrides any duration() or sliceCount() values: duration becomes the
         * sum of scene durations and sliceCount becomes the number of scenes. For example, scenes
         * of 3, 5 and 2 give duration 10 and sliceCount 3, and an empty list gives 0 and 0.
         * Without a SceneConfig, the explicit values or the -1 defaults pass through unchanged.
         */
        public final Template build() {
            SceneConfig scenesConfig = this.sceneConfig;
            if(scenesConfig != null){
                int count = 0;
                // The scene list and each scene in it must be non-null here.
                for (Scene scene: scenesConfig.getScenes()) {
                    count += scene.getDuration();
                }
                // Writes back into the builder, so the builder's getters also report the derived
                // values after build().
                this.duration = count;
                this.sliceCount = scenesConfig.getScenes().size();
            }
            return new Template(this, null);
        }


        /**
         * -1 marks duration and sliceCount as unset, and name starts empty rather than null.
         */
        public Builder(){
            this.name = "";
            this.duration = -1;
            this.sliceCount = -1;
        }

    }
}

package com.dormevio.zhiyue.android.api.remote;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUsersMeta;
import com.dormevio.zhiyue.android.api.model.meta.AudioDefineBean;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.VideoRuleLimitBean;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;
import com.dormevio.zhiyue.android.api.model.meta.WaitMeReplyBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.ResumeBvo;
import com.dormevio.zhiyue.android.model.meta.article.ActionCommentAccept;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.okhttplib.a.e_2;
import com.okhttplib.a_2;
import com.okhttplib.b_2;
import java.util.Map;

/**
 * Every public method builds one request for a single endpoint taken from ApiUrls and passes the
 * result, together with the callback, to the object returned by b_2.aX for the given tag. The
 * methods return nothing, so results arrive only through the callback. Key names often differ from
 * the Java parameter names, and the key is what the endpoint receives.
 */
public class ZhiyueApiClient {

    /**
     * 需求更新筛选
     *
     * @param sortId 分类
     * @param tagId  标签
     * @param word   关键字
     * @param memo
     */
    public void postFilterParams(Object requestTag, String sortId, String tagId, String word, e_2<VoActionResult> responseCallback, String memo) {
        // Each optional field is passed to the builder only when StringUtils.hasContent accepts
        // it. A null or empty value therefore leaves its key out of the request entirely instead
        // of sending it blank. The four fields are independent, so any mix may be present,
        // including none.
        a_2.a_3 builder = a_2.fQ(true).wL(ApiUrls.helpUserUpdateRequest().toUrl());
        if (StringUtils.hasContent(sortId)) {
            builder.dr("sortId", sortId);
        }
        if (StringUtils.hasContent(tagId)) {
            builder.dr("tagId", tagId);
        }
        if (StringUtils.hasContent(word)) {
            builder.dr("word", word);
        }
        if (StringUtils.hasContent(memo)) {
            builder.dr("memo", memo);
        }
        b_2.aX(requestTag).a(builder.bbb(), responseCallback);
    }

    /**
     * 采纳评论
     */
    public void helpUserAcceptComment(Object requestTag, String id, String commentUserId, String itemId, boolean isAll, e_2<ActionCommentAccept> responseCallback) {
        // "all" is "1" when isAll is true and the empty string otherwise, never "0". The false
        // case is an empty value, not a missing key.
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.helpUserAcceptCommentRequest().toUrl()).dr("commentId", id).dr("commentUserId", commentUserId)
                .dr("itemId", itemId).dr("all", isAll ? "1" : "").bbb(), responseCallback);
    }

    /**
     * 标签信息
     */
    public void helpUserTags(Object requestTag, e_2<ClipTagFilterMeta> responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.helpUserTagsRequest().toUrl()).bbb(), responseCallback);
    }

    /**
     * 等待答复
     */
    public void helpUserWaitMeReply(Object requestTag, String offset, int size, e_2<WaitMeReplyBvo> responseCallback) {
        // size is turned into its decimal text, so 20 becomes "20". offset is passed through
        // exactly as given.
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.helpUserWaitMeReplyRequest().toUrl()).dr("offset", offset)
                .dr("size", size + "").bbb(), responseCallback);
    }

    /**
     * 我的回复
     */
    public void helpUserMyReply(Object requestTag, String offset, int size, e_2<WaitMeReplyBvo> responseCallback) {
        // This builds the same paging pair as helpUserWaitMeReply: size as decimal text and offset
        // unchanged.
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.helpUserMyReplyRequest().toUrl()).dr("offset", offset)
                .dr("size", size + "").bbb(), responseCallback);
    }

    /**
     * 回复评论
     */
    public void helpUserReplyComments(Object requestTag, String commentId, boolean beUsed, String articleId, e_2<CommentBvo> responseCallback) {
        // beUsed follows the same rule as "all" in helpUserAcceptComment: "1" for true and the
        // empty string for false.
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.helpUserReplyCommentsRequest().toUrl()).dr("commentId", commentId)
                .dr("beUsed", beUsed ? "1" : "").dr("articleId", articleId).bbb(), responseCallback);
    }

    /**
     * 文章分享到圈子的人
     */
    public void articleSharedUsers(Object requestTag, String id, String offset, int size, e_2<AgreeUsersMeta> responseCallback) {
        // size is sent as decimal text, so 10 becomes "10". id and offset pass through unchanged.
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.articleSharedUsersRequest().toUrl()).dr("id", id)
                .dr("offset", offset).dr("size", size + "").bbb(), responseCallback);
    }

    /**
     * 我的情报
     * 下一个任务
     *
     * @param requestTag
     * @param area_id
     * @param item_id
     * @param responseCallback
     */
    public void gotoNext(Object requestTag, String area_id, String item_id, e_2 responseCallback) {
        // area_id and item_id are sent in camel case, as "areaId" and "itemId".
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.bigcityGotoNextRequest().toUrl()).dr("areaId", area_id)
                .dr("itemId", item_id).bbb(), responseCallback);
    }

    /**
     * 交友
     * 发表资料
     *
     * @param requestTag
     * @param clipId
     * @param tagId
     * @param name
     * @param imageId
     * @param birthday
     * @param desc
     * @param datingUserId
     * @param sex
     * @param responseCallback
     */
    public void datingPost(Object requestTag, String clipId, String tagId, String name, String imageId,
                           String birthday, String desc, String datingUserId, String sex, e_2 responseCallback) {
        // sex is sent under the key "gender". All other fields keep their own names.
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingPostUrl()).dr("clipId", clipId).dr("tagId", tagId).dr("name", name)
                .dr("imageId", imageId).dr("birthday", birthday).dr("desc", desc).dr("datingUserId", datingUserId)
                .dr("gender", sex).bbb(), responseCallback);
    }

    /**
     * 交友
     * 内置标签列表
     *
     * @param requestTag
     * @param responseCallback
     */
    public void datingListTag(Object requestTag, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingListTagUrl()).bbb(), responseCallback);
    }

    /**
     * 交友
     * 内置标签feed流
     *
     * @param requestTag
     * @param responseCallback
     */
    public void datingFeed(Object requestTag, String offset, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingFeedUrl())
                .dr("offset", offset)
                .bbb(), responseCallback);
    }

    /**
     * 交友
     * 附近的人信息
     *
     * @param requestTag
     * @param responseCallback
     */
    public void datingMe(Object requestTag, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingMeUrl()).bbb(), responseCallback);
    }

    /**
     * 交友
     * 配置信息
     *
     * @param requestTag
     * @param responseCallback
     */
    public void getNoticeConfig(Object requestTag, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingGetNoticeConfigUrl()).bbb(), responseCallback);
    }

    /**
     * 交友
     * 通知配置
     *
     * @param requestTag
     * @param hasNewNotice
     * @param likeMeNotice
     * @param veryLikeMeNotice
     * @param showArea
     * @param responseCallback
     */
    public void updateNoticeConfig(Object requestTag, String hasNewNotice, String likeMeNotice,
                                   String veryLikeMeNotice, String showArea, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingUpdateNoticeConfigUrl()).dr("hasNewNotice", hasNewNotice).dr("likeMeNotice", likeMeNotice)
                .dr("veryLikeMeNotice", veryLikeMeNotice).dr("showArea", showArea).bbb(), responseCallback);
    }

    /**
     * 交友
     * 喜欢列表（包括互相喜欢）
     *
     * @param requestTag
     * @param type
     * @param offset
     * @param size
     * @param responseCallback
     */
    public void likeList(Object requestTag, String type, String offset, String size, e_2 responseCallback) {
        // Unlike the help-user lists, size already arrives here as a String and is passed through
        // unchanged.
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingLikeListUrl()).dr("offset", offset).dr("size", size).dr("type", type).bbb(), responseCallback);
    }

    /**
     * 交友
     * 喜欢列表中我喜欢的人、喜欢我的人、互相喜欢的人的人数
     *
     * @param requestTag
     * @param responseCallback
     */
    public void likeCounts(Object requestTag, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingLikeCountsUrl()).bbb(), responseCallback);
    }

    /**
     * 交友
     * 设置喜欢状态
     *
     * @param requestTag
     * @param isLike
     * @param isLikeUserId
     * @param responseCallback
     */
    public void setIsLike(Object requestTag, String isLike, String isLikeUserId, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingSetIsLikeUrl()).dr("isLike", isLike).dr("isLikeUserId", isLikeUserId).bbb(), responseCallback);
    }

    /**
     * 交友
     * 撤销喜欢
     *
     * @param requestTag
     * @param isLikeUserId
     * @param responseCallback
     */
    public void revoke(Object requestTag, String isLikeUserId, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingRevokeUrl()).dr("isLikeUserId", isLikeUserId).bbb(), responseCallback);
    }


    /**
     * 交友
     * 开启交友功能协议
     *
     * @param requestTag
     * @param responseCallback
     */
    public void guide(Object requestTag, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingGuideUrl()).bbb(), responseCallback);
    }

    /**
     * 交友
     * 用户单个交友信息
     *
     * @param requestTag
     * @param userId
     * @param responseCallback
     */
    public void datingUser(Object requestTag, String userId, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingUserUrl()).dr("userId", userId).bbb(), responseCallback);
    }

    /**
     * 交友
     * 关闭我的交友
     *
     * @param requestTag
     * @param responseCallback
     */
    public void datingClose(Object requestTag, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingCloseUrl()).bbb(), responseCallback);
    }

    /**
     * 交友
     * 详情页相关信息
     *
     * @param requestTag
     * @param aboutUserId
     * @param responseCallback
     */
    public void datingAboutUser(Object requestTag, String aboutUserId, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.datingAboutUserUrl()).dr("aboutUserId", aboutUserId).bbb(), responseCallback);
    }

    /**
     * 判断用户是否之前开通过
     *
     * @param requestTag
     * @param sec
     * @param responseCallback
     */
    public void active(Object requestTag, String sec, e_2 responseCallback) {
        // sec is sent under the key "source".
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.activeUrl())
                .dr("source", sec)
                .bbb(), responseCallback);
    }

    /**
     * 热门话题
     *
     * @param requestTag
     * @param responseCallback
     */
    public void articleClip(Object requestTag, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.articleClipUrl()).bbb(), responseCallback);
    }

    /**
     * 上传技能
     *
     * @param requestTag
     * @param skillDesc
     * @param responseCallback
     */
    public void skillDesc(Object requestTag, String skillDesc, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.userProfileSkillDescUrl())
                .dr("skillDesc", skillDesc)
                .bbb(), responseCallback);
    }


    /**
     * 用户行为上传
     *
     * @param requestTag
     * @param actionType
     * @param responseCallback
     */
    public void userClickAction(Object requestTag, String actionType, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.userClickActionUrl())
                .dr("actionType", actionType)
                .bbb(), responseCallback);
    }


    /**
     * 判断是否属于同城
     *
     * @param requestTag
     * @param lbs
     * @param responseCallback
     */
    public void isInMainArea(Object requestTag, String lbs, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.bigcityIsInMainAreaUrl())
                .dr("lbs", lbs)
                .bbb(), responseCallback);
    }


    /**
     * 删除文件
     *
     * @param requestTag
     * @param files
     * @param responseCallback
     */
    public void deleteFiles(Object requestTag, String files, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.fQ(true).wL(ApiUrls.clipDeleteFilesUrl())
                .dr("files", files)
                .bbb(), responseCallback);
    }

    /**
     * 校验昵称
     */
    public void availableName(Object o, String userName, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.availableNameUrl()).dr("name", userName).bbb(), fResponseCallback);
    }


    /**
     * 基层简历信息
     */
    public void jobResume(Object o, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.jobResumeUrl()).bbb(), fResponseCallback);
    }

    /**
     * 分类信息
     */
    public void jobCategory(Object o, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.jobCategoryUrl()).bbb(), fResponseCallback);
    }

    /**
     * 基层推荐分类
     */
    public void recommendCategory(Object o, String itemId, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.jobRecommendCategoryUrl()).dr("itemId", itemId).bbb(), fResponseCallback);
    }

    /**
     * 保存招聘信息
     */
    public void saveResume(Object o, String info, String infoNew, String flag, String status, String categoryIds, e_2 fResponseCallback) {
        // The arguments go out under other keys than their names: info is sent as "name", infoNew
        // as "experience" and flag as "phone". Only status and categoryIds keep their own keys.
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.jobSaveResumeUrl()).dr("name", info).dr("experience", infoNew).dr("phone", flag)
                .dr("status", status).dr("categoryIds", categoryIds).bbb(), fResponseCallback);
    }

    /**
     * 基层筛选改分类
     */
    public void jobItemCategory(Object o, String itemId, String categoryIds, String userType, e_2 fResponseCallback) {
        // userType keeps its own key here, unlike categoryItems and followingTag, where it is sent
        // as "type".
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.jobItemCategoryUrl()).dr("itemId", itemId).dr("categoryIds", categoryIds)
                .dr("userType", userType).bbb(), fResponseCallback);
    }

    /**
     * 分类信息流
     */
    public void categoryItems(Object o, String category, String clipId, String offset, String inform, String tag, String userType, e_2 fResponseCallback) {
        // category + "" sends a null category as the text "null". note, image and sort are fixed
        // at "1", "0" and "new" on every call. userType is sent under the key "type".
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.clipCategoryItemsUrl()).dr("category", category + "").dr("clipId", clipId)
                .dr("offset", offset).dr("inform", inform).dr("tags", tag).dr("note", "1").dr("image", "0").dr("sort", "new").dr("type", userType).bbb(), fResponseCallback);
    }

    /**
     * 关注对应tag下商家
     */
    public void follow(Object o, String tag, int remove, String shopId, e_2 fResponseCallback) {
        // tag + "" sends a null tag as the text "null". remove is sent as its decimal text, so 1
        // becomes "1". shopId is sent under the key "type".
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.userTagFollowUrl()).dr("tagId", tag + "").dr("remove", remove + "").dr("type", shopId).bbb(), fResponseCallback);
    }

    /**
     * 商家推荐
     */
    public void followingTag(Object o, String tag, String userType, e_2 fResponseCallback) {
        // tag + "" sends a null tag as the text "null". userType is sent under the key "type".
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.userTagFollowingTagUrl()).dr("tagId", tag + "").dr("type", userType).bbb(), fResponseCallback);
    }

    /**
     * 快递标签
     */
    public void appBoot(Object o, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.appBootUrl()).bbb(), fResponseCallback);
    }

    /**
     * 群消息
     */
    public void groupMsg(Object o, String userId, e_2 fResponseCallback) {
        // The userId argument is sent under the key "msgId".
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.userGroupMsgUrl()).dr("msgId", userId).bbb(), fResponseCallback);
    }

    /**
     * 首页标签
     */
    public void keywordTag(Object o, String itemId, int fetch, e_2 fResponseCallback) {
        // fetch is sent as "type" through String.valueOf, so 0 becomes "0".
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.keywordCategoryUrl()).dr("itemId", itemId).dr("type", String.valueOf(fetch)).bbb(), fResponseCallback);
    }

    /**
     * 首页流
     */
    public void areaArticles(Object o, String areaId, String offset, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.areaArticlesUrl()).dr("areaId", areaId).dr("offset", offset).bbb(), fResponseCallback);
    }

    /**
     * 拉取@好友列表
     */
    public void atUsers(Object o, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.userAtUsersUrl()).bbb(), fResponseCallback);
    }

    /**
     * 搜索@好友列表
     */
    public void searchAtUsers(Object o, String key, String name, e_2 fResponseCallback) {
        // The second argument, name, is sent under the key "offset". Whatever is passed there
        // becomes the offset value.
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.searchAtUsersUrl()).dr("keyword", key).dr("offset", name).bbb(), fResponseCallback);
    }

    /**
     * 云服务专家列表
     */
    public void experts(Object o, long offset, String skillFildId, e_2 fResponseCallback) {
        // skillFildId is sent as "skillFieldId". The long offset becomes its decimal text, so 40L
        // becomes "40".
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.expertExpertsUrl()).dr("skillFieldId", skillFildId).dr("offset", String.valueOf(offset)).bbb(), fResponseCallback);
    }

    /**
     * 云服务点赞
     */
    public void expertLike(Object o, String eid, e_2 responseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.expertLikeUrl()).dr("eid", eid).bbb(), responseCallback);
    }

    /**
     * 获取云服务推荐词
     */
    public void recommendKey(Object o, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.expertRecommendKeyUrl()).bbb(), fResponseCallback);
    }

    /**
     * 云服务搜索
     */
    public void searchExpert(Object o, String key, String sort, String offset, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.expertSearchUrl()).dr("key", key).dr("sort", sort).dr("offset", offset).bbb(), fResponseCallback);
    }


    /**
     * 基层推荐Item
     */
    public void jobRecommendItem(Object o, String offset, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.jobRecommendItemUrl()).dr("offset", offset).bbb(), fResponseCallback);
    }

    /**
     * 获取快递信息
     */
    public void pcInfo(Object o, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.pcInfoUrl()).bbb(), fResponseCallback);
    }

    /**
     * 保存快递信息
     */
    public void pcSaveInfo(Object o, String postCode, String codeImgId, int type, String tag, String distance, String phone, String auto, String comment, e_2 fResponseCallback) {
        // Most keys differ from the parameter names: postCode is sent as "clipId", codeImgId as
        // "status", tag as "starting", distance as "destination" and auto as "time". The int type
        // becomes its decimal text, so 3 is sent as "3".
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.pcSaveInfoUrl()).dr("clipId", postCode).dr("status", codeImgId).dr("type", type + "")
                .dr("starting", tag).dr("destination", distance).dr("phone", phone).dr("time", auto).dr("comment", comment).bbb(), fResponseCallback);
    }

    /**
     * 推荐
     */
    public void pcRecommendItem(Object o, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.pcRecommendItemUrl()).bbb(), fResponseCallback);
    }

    /**
     * 统计激励签到
     *
     * @param clickType
     */
    public void tokenEnable(Object o, String clickType, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.tokenEnableUrl()).dr("clickType", clickType).bbb(), fResponseCallback);
    }

    /**
     * 隐藏激励
     */
    public void tokenDisable(Object o, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.tokenDisableUrl()).bbb(), fResponseCallback);
    }

    /**
     * 判断是否可以贡献星球
     */
    public void canContrib(Object o, String poiId, e_2 fResponseCallback) {
        // poiId is sent under the key "clipId".
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.contribCanContribUrl()).dr("clipId", poiId).bbb(), fResponseCallback);
    }

    /**
     * 专题详情
     */
    public void subjectDetail(Object o, String id, e_2 fResponseCallback) {
        // id is sent under the key "subjectId".
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.subjectDetailUrl()).dr("subjectId", id).bbb(), fResponseCallback);
    }

    /**
     * 获取直播房间
     *
     * @param o
     * @param clipTag    分类标签
     * @param LiveName   直播间名称
     * @param MaxMembers 最大成员数
     * @param callback
     */
    public void getLiveRoomToken(Object o, String clipTag, String LiveName, String MaxMembers, e_2 callback) {
        // The three arguments go out under other keys: clipTag as "clipId", LiveName as "roomName"
        // and MaxMembers as "maxUser". MaxMembers is already text, so any number formatting is up
        // to the caller.
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.createRoomUrl)
                .dr("clipId", clipTag)
                .dr("roomName", LiveName)
                .dr("maxUser", MaxMembers)
                .bbb(), callback);
    }

    /**
     * 二次获取直播房间
     *
     * @param o
     * @param Id
     * @param callback
     */
    public void getLiveRoomTokenById(Object o, String Id, e_2 callback) {
        // The id from the first room request is sent back under the key "id".
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.getRoomTokenUrl)
                .dr("id", Id)
                .bbb(), callback);
    }

    /**
     * 进入直播间
     *
     * @param o
     * @param roomId
     * @param callback
     */
    public void enterRoom(Object o, String roomId, e_2 callback) {
        // roomId is sent under the key "id", the same key the other live-room calls use.
        b_2.aX(o).a(a_2.fQ(true).wL(ApiUrls.enterRoomUrl)
                .dr("id", roomId)
                .bbb(), callback);
    }

    /**
     * 邀请上麦
     *
     * @param o
     * @param roomId
     * @param mic_user_id
     * @param callback
     */
    public void liveInviteMic(Object o, String mic_user_id, String roomId, e_2 callback) {
        // The user id comes before the room id in this signature, the reverse of the order in the
        // doc above. Swapping the two arguments sends each value under the other key.
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.inviteMicUrl)
                .dr("micUserId", mic_user_id)
                .dr("id", roomId)
                .bbb(), callback);
    }

    /**
     * 踢人
     *
     * @param o
     * @param roomId
     * @param mic_user_id
     * @param callback
     */
    public void liveKickUser(Object o, String mic_user_id, String roomId, e_2 callback) {
        // This uses the same argument order as liveInviteMic: the user to kick first, then the
        // room id.
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.kickUserUrl)
                .dr("kickUserId", mic_user_id)
                .dr("id", roomId)
                .bbb(), callback);
    }

    /**
     * 关闭直播连接
     *
     * @param o
     * @param roomId
     * @param responseCallback
     */
    public void liveCloseRoom(Object o, String roomId, e_2 responseCallback) {
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.closeRoomUrl)
                .dr("id", roomId)
                .bbb(), responseCallback);
    }


    /**
     * 主播监控用户申请连麦状态
     *
     * @param o
     * @param roomId
     * @param status
     */
    public void liveUserOnMic(Object o, String roomId, String status, e_2 responseCallback) {
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.userOnMicUrl)
                .dr("id", roomId)
                .dr("status", status)
                .bbb(), responseCallback);
    }

    /**
     * 主播断开连麦用户
     *
     * @param o
     * @param roomId
     */
    public void liveUserDownMic(Object o, String roomId, e_2 responseCallback) {
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.userDownMicUrl)
                .dr("id", roomId)
                .bbb(), responseCallback);
    }

    /**
     * 获取直播用户列表（包括主播自己）
     *
     * @param o
     * @param roomId
     * @param offset
     * @param size
     */
    public void liveGetViewers(Object o, String roomId, String offset, String size, e_2 responseCallback) {
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.viewersUrl)
                .dr("id", roomId)
                .dr("offset", offset)
                .dr("size", size)
                .bbb(), responseCallback);
    }

    /**
     * 静音直播用户
     *
     * @param o
     * @param roomId
     * @param oid
     * @param status
     */
    public void liveMuteUser(Object o, String roomId, String oid, String status, e_2 responseCallback) {
        // oid is sent under the key "userId", next to the room id sent as "id".
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.muteUserUrl)
                .dr("id", roomId)
                .dr("userId", oid)
                .dr("status", status)
                .bbb(), responseCallback);
    }

    /**
     * 红包开始发送通知
     *
     * @param o
     * @param responseCallback
     */
    public void notifySendRedPacket(Object o, e_2 responseCallback) {
        // getFraudToken() is called on every invocation, and its result is sent under the key
        // "sec".
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.notifySendRedPacketUrl())
                .dr("sec", getFraudToken())
                .bbb(), responseCallback);
    }

    /**
     * 获取企业版白名单
     *
     * @param requestTag
     * @param responseCallback
     */
    public void getWhiteMPUser(Object requestTag, e_2<String> responseCallback) {
        b_2.aX(requestTag).a(a_2.baV().wL(ApiUrls.whiteMpUserUrl()).bbb(), responseCallback);
    }

    /**
     * 上报广告状态
     *
     * @param requestTag
     * @param adId
     * @param clipId
     * @param action
     * @param entry
     * @param responseCallback
     */
    public void dataCpcState(Object requestTag, String adId, String clipId, String action, String entry, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.baV().wL(ApiUrls.dataCpcStateUrl())//接口地址
                .dr("adId", adId)
                .dr("clipId", clipId)
                .dr("action", action)
                .dr("entry", entry)
                .bbb(), responseCallback);
    }

    public void searchCompany(Object o, String key, e_2 fResponseCallback) {
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.companySearchUrl()).dr("query", key).bbb(), fResponseCallback);
    }

    public void zhipinResumeSave(Object requestTag, ResumeBvo bvo, e_2 fResponseCallback) {
        // Both bvo and bvo.getInfo() must be non-null. getInfo() is dereferenced five times while
        // the chain is built, so a null throws NullPointerException before any request is made.
        // "update" is always sent as "1", whatever the bean holds.
        b_2.aX(requestTag).a(a_2.baV().wL(ApiUrls.resumeSaveNewUrl())
                .dr("name", bvo.getName()).dr("birth", bvo.getBirth()).dr("phone", bvo.getPhone()).dr("status", bvo.getStatus() + "")
                .dr("gender", bvo.getGender()).dr("categoryIds", bvo.getCategoryIds()).dr("flag", bvo.getFlag() + "").dr("experience", bvo.getExperience())
                .dr("type", bvo.getInfo().getType() + "").dr("expectedSalary", bvo.getInfo().getExpectedSalary()).dr("workYears", bvo.getInfo().getWorkYears())
                .dr("education", bvo.getInfo().getEducation()).dr("school", bvo.getInfo().getSchool()).dr("code", bvo.getCode()).dr("update", "1").bbb(), fResponseCallback);
    }

    public void zhipinOp(Object o, String userId, String jobId, String action, e_2 responseCallback) {
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.companyOpUrl()).dr("userId", userId).dr("jobId", jobId)
                .dr("action", action).bbb(), responseCallback);
    }

    public void zhipinTel(Object o, String id, e_2 responseCallback) {
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.companyTelUrl()).dr("id", id).bbb(), responseCallback);
    }

    // 通用接口 直接传url => hosturl + url
    public void doPostApi(Object o, String url, e_2 responseCallback) {
        // The path is appended to ApiUrls.hostUrl() by plain string concatenation, with no
        // separator added. url must therefore supply any separator the host string lacks. A null
        // url is appended as the text "null".
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.hostUrl() + url).bbb(), responseCallback);
    }

    public void doPostApi(Object o, String url, Map<String, String> map, e_2 responseCallback) {
        // The path is joined to the host the same way as in the overload above. The map is handed
        // to the builder unchanged, with no keys added or dropped here.
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.hostUrl() + url).r(map).bbb(), responseCallback);
    }

    public void resumeSetFlag(Object o, int flag, e_2 responseCallback) {
        // The int flag is sent as its decimal text, so 1 becomes "1".
        b_2.aX(o).a(a_2.baV().wL(ApiUrls.resumeSetFlagUrl()).dr("flag", flag + "").bbb(), responseCallback);
    }

    /**
     * 请求互动扣费规则
     *
     * @param requestTag
     * @param responseCallback
     */
    public void getAudioDefineList(Object requestTag, e_2<AudioDefineBean> responseCallback) {
        b_2.aX(requestTag).a(a_2.baV()
                .wL(ApiUrls.audioDefineListUrl())
                .bbb(), responseCallback);
    }

    /**
     * 请求视频团观看时长限制
     *
     * @param requestTag
     * @param responseCallback
     */
    public void getVideoRuleLimit(Object requestTag, e_2<VideoRuleLimitBean> responseCallback) {
        b_2.aX(requestTag).a(a_2.baV()
                .wL(ApiUrls.videoRuleLimitUrl())
                .bbb(), responseCallback);
    }

    public void hmsVersion(Object requestTag, String ver, e_2 responseCallback) {
        b_2.aX(requestTag).a(a_2.baV().wL(ApiUrls.hmsVersionUrl()).dr("ver", ver).bbb(), responseCallback);
    }
}

/*
 * Models one discussion topic on top of the fields of BusiBean: author, text, cover choice,
 * status, sort order, catalog id, keywords, a list of Post items and a list of PhotoVideo
 * attachments. As a Parcelable it writes BusiBean's part first and its own fields after.
 * convertSelfForEdit copies the editable part into a GroupDiscussForEditModel, turning each
 * attachment into a Photo marked selected and marked as a network resource.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.utils.photo.Photo;

public class GroupDiscuss extends BusiBean {
    private long pk_author;// 发帖用户的ID
    private String author_name;//发帖用户名

    private String title;// 标题
    private String intro;// 简介
    private String content;// 内容

    private String cover_img_url;//封面图片资源url地址
    private int cover_src;//封面图片资源,0使用预制封面,1使用用户上传的封面图片
    private int preset_cover_index;//预制封面的标识

    private int status;// 状态

    private int seq;// 排序序号

    private long pk_catalog;//主题所属的专栏id
    private String keywords;//主题的关键字
    private ArrayList<Post> post;//帖子列表
    private ArrayList<PhotoVideo> att_list;//主题的附件列表

    public List<GroupitemBean> getGroup_discuss_dynamics() {
        return group_discuss_dynamics;
    }

    public void setGroup_discuss_dynamics(List<GroupitemBean> group_discuss_dynamics) {
        this.group_discuss_dynamics = group_discuss_dynamics;
    }

    /**
     * This list is neither written by writeToParcel nor read by the Parcel constructor, so a
     * GroupDiscuss rebuilt from a parcel has it null.
     */
    private List<GroupitemBean> group_discuss_dynamics;

    public String getCover_img_url() {
        return cover_img_url;
    }

    public void setCover_img_url(String cover_img_url) {
        this.cover_img_url = cover_img_url;
    }

    public int getCover_src() {
        return cover_src;
    }

    public void setCover_src(int cover_src) {
        this.cover_src = cover_src;
    }

    public int getPreset_cover_index() {
        return preset_cover_index;
    }

    public void setPreset_cover_index(int preset_cover_index) {
        this.preset_cover_index = preset_cover_index;
    }

    public GroupDiscuss() {
    }

    public long getPk_author() {
        return pk_author;
    }

    public void setPk_author(long pk_author) {
        this.pk_author = pk_author;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public long getPk_catalog() {
        return pk_catalog;
    }

    public void setPk_catalog(long pk_catalog) {
        this.pk_catalog = pk_catalog;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public ArrayList<Post> getPost() {
        return post;
    }

    public void setPost(ArrayList<Post> post) {
        this.post = post;
    }

    public ArrayList<PhotoVideo> getAtt_list() {
        return att_list;
    }

    public void setAtt_list(ArrayList<PhotoVideo> att_list) {
        this.att_list = att_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The super call must come first, because the Parcel constructor calls super(in) before
     * reading anything else. The remaining writes, including cover_src and preset_cover_index
     * after status and seq, must match the reads one for one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.pk_author);
        dest.writeString(this.author_name);
        dest.writeString(this.title);
        dest.writeString(this.intro);
        dest.writeString(this.content);
        dest.writeString(this.cover_img_url);
        dest.writeInt(this.status);
        dest.writeInt(this.seq);
        dest.writeInt(this.cover_src);
        dest.writeInt(this.preset_cover_index);
        dest.writeLong(this.pk_catalog);
        dest.writeString(this.keywords);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null and empty lists stay distinct after the round trip.
        dest.writeTypedList(this.post);
        dest.writeTypedList(this.att_list);
    }

    protected GroupDiscuss(Parcel in) {
        super(in);
        this.pk_author = in.readLong();
        this.author_name = in.readString();
        this.title = in.readString();
        this.intro = in.readString();
        this.content = in.readString();
        this.cover_img_url = in.readString();
        this.status = in.readInt();
        this.seq = in.readInt();
        this.cover_src = in.readInt();
        this.preset_cover_index = in.readInt();
        this.pk_catalog = in.readLong();
        this.keywords = in.readString();
        // Each element is rebuilt through the CREATOR of its own class, which must read exactly
        // what that class's writeToParcel wrote.
        this.post = in.createTypedArrayList(Post.CREATOR);
        this.att_list = in.createTypedArrayList(PhotoVideo.CREATOR);
    }

    public static final Parcelable.Creator<GroupDiscuss> CREATOR = new Parcelable.Creator<GroupDiscuss>() {
        @Override
        public GroupDiscuss createFromParcel(Parcel source) {
            return new GroupDiscuss(source);
        }

        @Override
        public GroupDiscuss[] newArray(int size) {
            return new GroupDiscuss[size];
        }
    };

    /**
     * Builds a new edit model on every call. The cover flag is true only when cover_src is exactly
     * 1, so 0 or any other value gives false. att_list must not be null, because the for-each loop
     * dereferences it and would throw NullPointerException.
     */
    public GroupDiscussForEditModel convertSelfForEdit() {//将感兴趣的数据映射到model中去
        GroupDiscussForEditModel model = new GroupDiscussForEditModel();
        model.setPkid(getPkid());
        model.setContent(getContent());
        model.setCoverImageUrl(getCover_img_url());
        model.setTitle(getTitle());
        model.setCoverImageFromNet(getCover_src() == 1);
        model.setCoverImageLocalPosition(getPreset_cover_index());
        ArrayList<Photo> photos = new ArrayList<>();
        for (PhotoVideo photoVideo : att_list){
            // The first Photo argument is true when the extension equals mp4 ignoring case, so
            // "MP4" gives true and "mov" gives false. A null extension throws NullPointerException
            // here.
            Photo photo = new Photo(photoVideo.getFileext().equalsIgnoreCase("mp4"), photoVideo.getPkid(), photoVideo.getFilename(), photoVideo.getUrl());
            // Both flags are set on every converted attachment, whatever its type.
            photo.setSelect(true);
            photo.setNetResource(true);
            photos.add(photo);
        }
        model.setPhotoVideos(photos);
        return model;
    }
}

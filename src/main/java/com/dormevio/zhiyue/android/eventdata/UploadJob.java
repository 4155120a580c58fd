/*
 * Records an int type, a clip id and a job id passed to the constructor.
 */
package com.dormevio.zhiyue.android.eventdata;

public class UploadJob {
    String clipId;
    public UploadJob(int type,String clip_id,String job_id){
        this.type = type;
        this.clipId = clip_id;
        this.jobId = job_id;
    }

    int type;
    String jobId;

}

/*
 * Runs requests against the model given to the constructor, one task object for each public call.
 * Each public method builds a task for an id, attaches a callback and executes it. The task calls
 * onBegin before its work, then doInBackground calls one model method and catches any exception
 * into a TaskResult. After that, onPostExecute hands the exception and the matching result field
 * to the callback. Member and group loads report through their own callback types, while the
 * delete, apply and push-url tasks share MpActionTask and report an ActionMessage.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverUsers;
import com.dormevio.zhiyue.android.model.meta.chatting.GroupMeta;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;

public class MpTaskRunner {
	/**
	 * Callers get onBegin before the request and handle after it; the exception is set and the
	 * message is null when the model call threw.
	 */
	public static interface Callback {
		void onBegin();

		void handle(Exception e, ActionMessage actionMessage);
	}
	
	/**
	 * Used by loadMembers; the ActionMessage handle is left empty because member loads report only
	 * through onMembers.
	 */
	public static abstract class MembersCallback implements Callback {
		public abstract void onMembers(Exception e, DiscoverUsers members);
		@Override
		public void handle(Exception e, ActionMessage actionMessage) {
		}
	}

	/**
	 * Overloads handle with a GroupMeta version; the task that loadGroup starts calls only that
	 * version, so the ActionMessage version does nothing.
	 */
	public static abstract class GroupCallback implements Callback {
		public abstract void handle(Exception e, GroupMeta group);
		@Override
		public void handle(Exception e, ActionMessage actionMessage) {
		}
	}
	
	/**
	 * Holds the outcome of one task: doInBackground fills either the exception or one result
	 * field, and the other fields stay null.
	 */
	class TaskResult {
		Exception exception;
		DiscoverUsers members;
		GroupMeta groupMeta;
		ActionMessage actionMessage;
	}
	
	private class LoadMembersTask extends BaseMpTask {
		final DiscoverUsers users;
		private LoadMembersTask(String clipId, DiscoverUsers users) {
			super(clipId);
			this.users = users;
		}
		@Override
		protected MpTaskRunner.TaskResult doInBackground(Void... params) {
			TaskResult result = new TaskResult();
			try {
				// Passes the stored users and the fixed string "50" to the members manager for
				// this id.
				result.members = zhiyueModel.getMpMembersManager().load(taskId, users, "50");
			} catch (Exception e) {
				result.exception = e;
			}
			return result;
		}
		@Override
		protected void onPostExecute(TaskResult result) {
			super.onPostExecute(result);
			
			// The cast relies on loadMembers, the only place this task is created, accepting only
			// a MembersCallback.
			if (callback != null)
				((MembersCallback)callback).onMembers(result.exception, result.members);
		}
	}
	
	private class GroupMpTask extends BaseMpTask {
		private GroupMpTask(String clipId) {
			super(clipId);
		}
		@Override
		protected MpTaskRunner.TaskResult doInBackground(Void... params) {
			TaskResult result = new TaskResult();
			try {
				result.groupMeta = zhiyueModel.mpGroup(taskId);
			} catch (Exception e) {
				result.exception = e;
			}
			return result;
		}
		@Override
		protected void onPostExecute(TaskResult result) {
			super.onPostExecute(result);
			
			if (callback != null)
				((GroupCallback)callback).handle(result.exception, result.groupMeta);
		}
	}
	
	private class DeleteMpTask extends MpActionTask {
		final String type;
		private DeleteMpTask(String taskId, String type) {
			super(taskId);
			this.type = type;
		}
		@Override
		protected ActionMessage requestAction() throws Exception {
			return zhiyueModel.mpDelete(taskId, type);
		}
	}
	
	private class ApplyMpTask extends MpActionTask {
		private ApplyMpTask(String classId) {
			super(classId);
		}
		@Override
		protected ActionMessage requestAction() throws Exception {
			return zhiyueModel.mpApply(taskId);
		}		
	}
	
	private class SetPushUrlTask extends MpActionTask {
		final String pushUrl;
		
		private SetPushUrlTask(String classId, String pushUrl) {
			super(classId);
			this.pushUrl = pushUrl;
		}
		
		@Override
		protected ActionMessage requestAction() throws Exception {
			return zhiyueModel.mpSetPushUrl(taskId, pushUrl);
		}
	}
	
	/**
	 * Shared base that keeps the id and the callback; setCallback returns the task so the public
	 * methods can chain execute.
	 */
	private abstract class BaseMpTask extends BaseAsyncTask<Void, Void, TaskResult> {
		Callback callback;
		final String taskId;
		
		private BaseMpTask(String taskId) {
			this.taskId = taskId;
		}
		
		public BaseMpTask setCallback(Callback callback) {
			this.callback = callback;
			return this;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			if (callback != null) {
				callback.onBegin();
			}
		}
	}

	private abstract class MpActionTask extends BaseMpTask {
		private MpActionTask(String classId) {
			super(classId);
		}

		/**
		 * Common body for the action tasks: subclasses supply only requestAction, and any
		 * exception it throws becomes result.exception.
		 */
		@Override
		protected TaskResult doInBackground(Void... params) {
			TaskResult result = new TaskResult();
			try {
				result.actionMessage = requestAction();
			} catch (Exception e) {
				result.exception = e;
			}
			return result;
		}
		
		protected abstract ActionMessage requestAction() throws Exception;
		
		@Override
		protected void onPostExecute(TaskResult result) {
			super.onPostExecute(result);
			
			if (callback != null)
				callback.handle(result.exception, result.actionMessage);
		}
	}
	
	/**
	 * Read by every inner task when it runs; it is set once in the constructor and never replaced.
	 */
	final ZhiyueModel zhiyueModel;
	
	public MpTaskRunner(ZhiyueModel model) {
		this.zhiyueModel = model;
	}
	
	public void loadMembers(String classId, DiscoverUsers users, MembersCallback callback) {
		new LoadMembersTask(classId, users).setCallback(callback).execute();
	}
	
	public void deleteMp(String clipId, String type, Callback callback) {
		new DeleteMpTask(clipId, type).setCallback(callback).execute();
	}
	
	public void applyMp(String taskId, Callback callback) {
		new ApplyMpTask(taskId).setCallback(callback).execute();
	}
	
	public void loadGroup(String classId, GroupCallback callback) {
		new GroupMpTask(classId).setCallback(callback).execute();
	}
	
	public void setPushUrl(String classId, String pushUrl, Callback callback) {
		new SetPushUrlTask(classId, pushUrl).setCallback(callback).execute();
	}
}

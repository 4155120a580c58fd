/*
 * Does two jobs for the post editor: reads or saves the user's contact on an AsyncTask, and
 * resolves a pasted URL through the model's HTTP call. Both contact paths run a ContactTask, and
 * its save flag chooses between getContact and saveContact. Link resolution goes through the
 * model's resolveUrl and is reported from the library's response callback. Every callback is
 * called without a null check, so one must always be passed.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.ItemLink;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

/**
 * What a post carries besides its text: the user's contact (read or saved) and the title, picture
 * and type of a pasted link, resolved by the server.
 */
public class LinkInfoLoader {

    public interface ContactLoadCallback {
        void onBegin();

        void onContactLoaded(Exception e, Contact contact);
    }

    public interface LinkInfoCallback {
        void onBegin();

        void onLinkInfoLoaded(Exception e, ItemLink link);
    }

    final ZhiyueModel zhiyueModel;

    public LinkInfoLoader(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    /** Reads the user's saved contact. */
    public void loadContact(ContactLoadCallback callback) {
        // The null fields are never read, because save is false.
        new ContactTask(null, null, null, false, callback).execute();
    }

    /** Saves the contact (name, address, phone); the server checks the phone and answers with the contact kept. */
    public void load(String name, String address, String phone, ContactLoadCallback callback) {
        new ContactTask(name, address, phone, true, callback).execute();
    }

    /** Resolves url into an ItemLink. */
    public void loadLinkInfo(String tag, String type, String url, final LinkInfoCallback callback) {
        // onBegin runs right away on the calling thread, before the request is sent.
        callback.onBegin();
        zhiyueModel.resolveUrl(this, url, new CallbackOk<ItemLink>() {
            @Override
            public void onResponse(HttpInfo info) {
                // A response only counts as a link when it succeeded and its data parsed into an
                // ItemLink. Any other case produces an Exception built from the library's detail
                // text.
                if (info.isSuccessful() && info.getData() instanceof ItemLink) {
                    callback.onLinkInfoLoaded(null, (ItemLink) info.getData());
                } else {
                    callback.onLinkInfoLoaded(new Exception(info.getRetDetail()), null);
                }
            }

            @Override
            public Class<ItemLink> parserResultBean() {
                return ItemLink.class;
            }
        });
    }

    class ContactTask extends AsyncTask<Void, Void, Contact> {
        final String name;
        final String address;
        final String phone;
        /**
         * true saves the given name, address and phone. false only reads the stored contact.
         */
        final boolean save;
        final ContactLoadCallback callback;
        Exception e;

        ContactTask(String name, String address, String phone, boolean save, ContactLoadCallback callback) {
            this.name = name;
            this.address = address;
            this.phone = phone;
            this.save = save;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            callback.onBegin();
        }

        @Override
        protected Contact doInBackground(Void... params) {
            try {
                return save ? zhiyueModel.saveContact(name, address, phone) : zhiyueModel.getContact();
            } catch (Exception ex) {
                e = ex;
                // Returning null makes onPostExecute report the stored exception instead of a
                // contact.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Contact contact) {
            // Exactly one of e and contact is set, unless the model itself returns null.
            callback.onContactLoaded(e, contact);
        }
    }
}

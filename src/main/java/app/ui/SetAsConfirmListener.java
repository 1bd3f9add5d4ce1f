/*
 * After confirmation, offers the selected gallery file to other apps through an ATTACH_DATA
 * chooser, with read access granted on the file's content URI.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

class SetAsConfirmListener implements DialogInterface.OnClickListener {
    final SetAsClickListener host;

    SetAsConfirmListener(SetAsClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.ATTACH_DATA");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(FileProvider.getUriForFile(this.host.adapter.activity, this.host.adapter.activity.getPackageName() + ".provider", new File(this.host.adapter.paths.get(this.host.position))));
        intent.putExtra("mimeType", "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // It is started for a result with request code 7575, so the activity's onActivityResult
        // receives that code back.
        this.host.adapter.activity.startActivityForResult(Intent.createChooser(intent, "Set as:"), 7575);
    }
}

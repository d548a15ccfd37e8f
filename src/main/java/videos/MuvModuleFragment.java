/*
 * Specializes MubModuleFragment for kind 8. The path carries the stored muv JSON version as its v
 * query parameter, labels follow a preference, items open MuvPlayerExoActivity, and saved posts go
 * to muv_saved.json.
 */
package videos;

import android.content.Intent;
import android.net.Uri;

import com.zambianewsapp.app.service.modules.PostSavedWorker;
import com.zambianewsapp.app.service.modules.muv.MuvPostSavedWorker;
import com.zambianewsapp.app.ui.activities.modules.muv.MuvPlayerExoActivity;

import java.util.concurrent.Executor;

import app.prefs.PreferenceStore;
import modules.MubModuleFragment;
import resources.Resource;

/** The items of the muv module, titled when is_show_muv_title holds; an item opens its player. */
public class MuvModuleFragment extends MubModuleFragment {
    @Override
    protected int kind() {
        return 8;
    }

    @Override
    protected String path() {
        // For example, a stored version 3 gives muv.json?v=3, so changing the version changes the
        // path that is requested.
        return "muv.json?v=" + PreferenceStore.getModuleMuvJsonVersion(requireContext());
    }

    @Override
    protected String label(Resource.Item module) {
        // When the title preference is off, the item's url is shown as its label instead.
        return PreferenceStore.isShowMuvTitle(requireContext()) ? module.title : module.url;
    }

    @Override
    protected Intent intent(Resource.Item module) {
        // The item url is passed as the intent's data Uri.
        return new Intent(requireContext(), MuvPlayerExoActivity.class).setData(Uri.parse(module.url));
    }

    @Override
    protected PostSavedWorker savedWorker(Executor executor) {
        return new MuvPostSavedWorker(requireContext(), executor, "muv_saved.json");
    }
}

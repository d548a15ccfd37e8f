/*
 * Builds the database and a repository that runs its loads on a fixed pool of two threads, which
 * is also exposed as executor. connectivity starts with no value.
 */
package di;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zambianewsapp.app.db.AppDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import data.Repository;

/** The app's shared objects, made once by MyApplication. */
public final class AppContainer {
    public final AppDatabase database;
    public final MutableLiveData connectivity = new MutableLiveData();
    public final Executor executor = Executors.newFixedThreadPool(2);
    public final Repository repository;

    public AppContainer(Context context) {
        this.database = new AppDatabase(context);
        this.repository = new Repository(executor);
    }
}

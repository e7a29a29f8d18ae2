/*
 * Shows one item's images from a list of image URLs, lets the user step through them, and offers
 * per-item actions from a popup menu. The current item travels in the launching Intent. A
 * serialized map under "polyKey" is rebuilt into a BasicPoly on every access, and the image index
 * sits under "polyId". setPolyId rewrites the index and refresh pushes it into the
 * PolyWebFragment. Menu actions start tasks through startTask, and the onOperationFinished
 * overloads, one per result type, dismiss the progress and report the outcome. On newer platforms,
 * downloads and wallpaper changes first request permissions, and onRequestPermissionsResult
 * resumes the action by request code.
 */
package com.dradato.android.polydataclient.library.presentation.view;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.dradato.android.core.resources.R;
import com.dradato.android.polydataclient.library.data.DownloadTask;
import com.dradato.android.polydataclient.library.data.LogInsightTask;
import com.dradato.android.polydataclient.library.data.PolyInsightsTask;
import com.dradato.android.polydataclient.library.data.PolyRepository;
import com.dradato.android.polydataclient.library.data.ViewConfig;
import com.dradato.core.utils.RandomUtils;
import com.dradato.polydata.domain.BasicPoly;
import com.dradato.polydata.polyinsights.InsightResponse;
import com.dradato.polydata.polyinsights.TimeInterval;
import com.dradato.uiutils.BaseActivity;
import com.dradato.uiutils.UiUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Basic view activity, display current image, can be subclassed
 */
public class ViewActivity extends BaseActivity implements VoteListener {

    /**
     * Created and shown in onCreate, then reused by refresh, so refresh must not run before
     * onCreate has assigned it.
     */
    PolyWebFragment detailFragment;

    private MenuItem createRateItem(Menu menu) {
        MenuItem rateItem = menu.add(R.string.rate);
        MenuItemCompat.setShowAsAction(rateItem, MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        rateItem.setIcon(R.drawable.rate);
        rateItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Asks for the item's "vote" insights over a one-month interval. The progress and
                // the "loading_tag" tag are shared with vote(), so isLoading() reports either
                // request.
                PolyInsightsTask polyInsightsTask = new PolyInsightsTask(getApplicationContext(), getPoly()._id(), TimeInterval.MONTH, "vote");
                UiUtils.showProgress(ViewActivity.this, getString(R.string.loading));
                startTask(polyInsightsTask, "loading_tag");
                return true;
            }
        });
        return rateItem;
    }

    /**
     * Factory method for like item
     */
    private MenuItem createLikeItem(Menu menu) {
        MenuItem likeMenuItem = menu.add("");
        // The title and icon reflect the like state when the popup is built. A new popup is built
        // on each click, so the next opening shows the toggled state.
        if (isLiked()) {
            likeMenuItem.setTitle(R.string.unlike);
            likeMenuItem.setIcon(R.drawable.like_remove);
        } else {
            likeMenuItem.setTitle(R.string.like);
            likeMenuItem.setIcon(R.drawable.like_add);
        }
        MenuItemCompat.setShowAsAction(likeMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS );
        likeMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // toggle state
                if (isLiked()) {
                    removeLike();
                    // The empty "Close" listener only gives the snackbar an action button;
                    // clicking a Snackbar action dismisses it.
                    Snackbar.make(findViewById(R.id.main_container), R.string.unliked, Snackbar.LENGTH_LONG).setAction("Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {}
                    }).show();
                } else {
                    addLike();
                    Snackbar.make(findViewById(R.id.main_container), R.string.liked, Snackbar.LENGTH_LONG).setAction("Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {}
                    }).show();
                }
                return true;
            }
        });
        return likeMenuItem;
    }

    /**
     * Return current poly from intent
     */
    private BasicPoly getPoly() {
        // Each call deserializes a fresh BasicPoly from the extras, so changes made to the
        // returned object are not kept between calls. It throws if the activity was started
        // without extras.
        HashMap<String, Object> polyMap = (HashMap<String, Object>) getIntent().getExtras().getSerializable("polyKey");
        BasicPoly basicPoly = new BasicPoly();
        basicPoly.putAll(polyMap);
        return basicPoly;
    }

    /**
     * Poly id from intent
     */
    private Integer getPolyId() {
        // Defaults to index 0 when the launcher gave no "polyId".
        return getIntent().getExtras().getInt("polyId", 0);
    }

    /**
     * Update title with current image index
     */
    private void updateTitle() {
        BasicPoly poly = getPoly();
        // Only in list mode is the title prefixed with a 1-based position. For example, index 2 of
        // 5 images titled "Sunset" gives "3 / 5 Sunset". In grid layout the title stays bare.
        String title = PolyRepository.getInstance().getViewConfig().getTitle(poly);
        int images = PolyRepository.getInstance().getViewConfig().getImages(poly).size();
        if (!PolyRepository.getInstance().viewConfig.isGridLayout()) {
            setTitle((getPolyId() + 1) + " / " + images + " " + title);
        } else {
            setTitle(title);
        }
    }

    /**
     * Create item for refresh
     */
    protected MenuItem createRefreshItem(Menu menu) {
        MenuItem refreshItem = menu.add(R.string.refresh);
        MenuItemCompat.setShowAsAction(refreshItem, MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            refreshItem.setIcon(R.drawable.refresh);
            refreshItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    refresh();
                    return true;
                }
            });
        return refreshItem;
    }

    @Override
    public Integer getLayoutResource() {
        return R.layout.frame_container;
    }

    @Override
    public void vote(int value) {
        // Logs the chosen value as a string insight against the current item. Its LogInsightResult
        // is the only one that onOperationFinished treats as a vote.
        LogInsightTask logInsightTask = new LogInsightTask(getApplicationContext(), "vote", getPoly()._id(), value+"");

        UiUtils.showProgress(this, "Loading...");
        startTask(logInsightTask, "loading_tag");
    }

    protected void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Replacing under the "content" tag keeps at most one fragment in main_container.
        ft.replace(R.id.main_container, fragment, "content");
        // Allows the commit even after the state has been saved; the change is then not restored
        // if the activity is recreated.
        ft.commitAllowingStateLoss();
    }


    /**
     * Force the popup menu to show item icons, using reflection
     */
    protected void forceMenuIcons(PopupMenu popupMenu) {
        try {
            // Looks for the private "mPopup" field of the popup and calls setForceShowIcon(true)
            // on it by reflection. If anything fails, the stack trace is printed and the popup
            // still opens, without icons.
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPolyId(Integer index) {
        // getExtras returns a copy of the Intent's extras, so the updated bundle has to be put
        // back for getPolyId to see the new index.
        Bundle extras = getIntent().getExtras();
        extras.putInt("polyId", index);
        getIntent().putExtras(extras);
    }

    protected MenuItem createDownloadItem(Menu menu) {
        MenuItem downloadItem = menu.add(R.string.download);
        downloadItem.setIcon(R.drawable.save);
        MenuItemCompat.setShowAsAction(downloadItem, MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        downloadItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // From API 23 up, storage access is a runtime permission. Request code 200 leads
                // to showDownloadDialog in onRequestPermissionsResult, but only when the first
                // permission is granted.
                if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                    String[] perms = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    requestPermissions(perms, 200);
                } else {
                    showDownloadDialog();
                }

                return true;
            }
        });
        return downloadItem;
    }

    protected void downloadImage(String fileName) {
        UiUtils.showProgress(this, getString(R.string.downloading));

        BasicPoly poly = getPoly();
        Integer id = getPolyId();

        // The index from getPolyId selects the URL, so it must lie within the image list. The prev
        // and next handlers clamp it to that range.
        String url = PolyRepository.getInstance().getViewConfig().getImages(poly).get(id);
        // Absolute, so a bare file name without folders has a parent too.
        File target = new File(fileName).getAbsoluteFile();
        // Creates any missing folders of the chosen path before the SAVE task writes the file.
        target.getParentFile().mkdirs();
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.setTarget(target);
        downloadTask.setUrl(url);
        downloadTask.setAction(DownloadTask.DownloadAction.SAVE);
        // SAVE results come back in onOperationFinished(DownloadResult), which shows "Image
        // Downloaded" on success.
        startTask(downloadTask, "document_downloading");
    }

    protected boolean isLoading() {
        // True while a task tagged "loading_tag" (rating fetch or vote) is registered. onCreate
        // uses it to show the progress again after recreation.
        return hasTask("loading_tag");
    }

    /**
     * Factory methof for favorite menu item
     */
    protected MenuItem createFavoriteItem(Menu menu) {
        MenuItem favoriteMenuItem = menu.add("");
        if (isFavorite()) {
            // show remove option
            favoriteMenuItem.setTitle(R.string.remove_from_favorites);
            favoriteMenuItem.setIcon(R.drawable.favorites_delete);
        } else {
            favoriteMenuItem.setTitle(R.string.add_to_favorites);
            favoriteMenuItem.setIcon(R.drawable.favorites_add);
        }
        // Favorites are added as the whole BasicPoly but checked and removed by its _id.
        MenuItemCompat.setShowAsAction(favoriteMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS );

        favoriteMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // toggle state
                if (isFavorite()) {
                    removeFavorite();
                    Snackbar.make(findViewById(R.id.main_container), R.string.removed_from_favorites, Snackbar.LENGTH_LONG).setAction("Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {}
                    }).show();
                } else {
                    addFavorite();
                    Snackbar.make(findViewById(R.id.main_container), R.string.added_to_favorites, Snackbar.LENGTH_LONG).setAction("Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {}
                    }).show();
                }
                return true;
            }
        });
        return favoriteMenuItem;
    }

    /**
     * Refresh UI controlls
     */
    public void refresh() {
        updateTitle();
        // Writes the current index into the fragment's arguments before reloading, so loadImage
        // picks the image that setPolyId last selected.
        detailFragment.getArguments().putInt("polyId", getPolyId());
        detailFragment.loadImage(detailFragment.getView());
    }

    protected MenuItem createWallpaperItem(Menu menu) {
        MenuItem wallpaperItem = menu.add(R.string.set_wallpaper);
        wallpaperItem.setIcon(R.drawable.wallpaper);
        MenuItemCompat.setShowAsAction(wallpaperItem, MenuItem.SHOW_AS_ACTION_ALWAYS );
        wallpaperItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Choice 0 crops through another app with request code 202; choice 1 sets the
                // image directly with request code 201. Both ask for the same permissions, and
                // only the first result, for external storage writes, is checked.
                final CharSequence[] items = {"Crop wallpaper", "Set as is"};

                AlertDialog.Builder builder = new AlertDialog.Builder(ViewActivity.this);
                builder.setTitle("Set wallpaper");
                builder.setItems(items, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Below API 23 the permissions are not requested at runtime, so the action
                        // starts at once.
                        if(item == 0) {
                            if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                                String[] perms = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.SET_WALLPAPER, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                requestPermissions(perms, 202);
                            } else {
                                setWallpaperCrop();
                            }
                        }
                        if(item == 1) {
                            if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                                String[] perms = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.SET_WALLPAPER, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                requestPermissions(perms, 201);
                            } else {
                                setWallpaper();
                            }
                        }
                    }
                });
                builder.show();
                return true;
            }
        });
        return wallpaperItem;
    }

    @Override
    protected boolean isProgressWindowEnabled() {
        // Returning true enables the progress window used by the UiUtils.showProgress and
        // dismissProgress calls throughout.
        return true;
    }

    protected MenuItem createMenuItem(Menu menu) {
        // Its own id lets the popup find this item's view as its anchor.
        MenuItem menuItem = menu.add(Menu.NONE, R.id.popup_menu, Menu.NONE, "");
        menuItem.setIcon(R.drawable.menu);
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS );
        return menuItem;
    }

    /**
     * Set current wallpaper without cropping
     */
    protected void setWallpaper() {
        // The progress shown here is dismissed in onOperationFinished(DownloadResult) for every
        // download action.
        UiUtils.showProgress(this, getString(R.string.setting_wallpaper));

        BasicPoly poly = getPoly();
        Integer id = getPolyId();

        String url = PolyRepository.getInstance().getViewConfig().getImages(poly).get(id);
        DownloadTask downloadTask = new DownloadTask();
        // No target file is given. The WALLPAPER_SET branch of onOperationFinished opens
        // result.getFile() and streams it into WallpaperManager.
        downloadTask.setTarget(null);
        downloadTask.setUrl(url);
        downloadTask.setAction(DownloadTask.DownloadAction.WALLPAPER_SET);
        startTask(downloadTask, "document_downloading");
    }

    protected void setWallpaperCrop() {
        UiUtils.showProgress(this, getString(R.string.setting_wallpaper));
        BasicPoly poly = getPoly();
        Integer id = getPolyId();

        String url = PolyRepository.getInstance().getViewConfig().getImages(poly).get(id);
        DownloadTask downloadTask = new DownloadTask();
        File tempFile = new File(Environment.getExternalStorageDirectory(), "wall");
        // deleteOnExit only removes the file when the process exits normally.
        tempFile.deleteOnExit();
        downloadTask.setTarget(tempFile);
        downloadTask.setUrl(url);
        downloadTask.setAction(DownloadTask.DownloadAction.WALLPAPER_CORP);
        startTask(downloadTask, "document_downloading");
    }

    /**
     * Check if current image added to the favorites
     */
    protected boolean isFavorite() {
        try {
            BasicPoly poly = getPoly();
            // Any failure, including missing intent extras, is reported as not favorite instead of
            // crashing the menu build.
            return PolyRepository.getInstance().getFavoritesStore().contains(poly._id());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    protected void addFavorite() {
        BasicPoly poly = getPoly();
        PolyRepository.getInstance().getFavoritesStore().add(poly);
        // Logs a "favorite" insight with value "1" without a tag. Its result is ignored by
        // onOperationFinished because the insight is not "vote".
        startTask(new LogInsightTask(getApplicationContext(), "favorite",
                poly._id(),
                "1"));
    }

    protected void removeFavorite() {
        BasicPoly poly = getPoly();
        // Removing logs nothing, unlike adding.
        PolyRepository.getInstance().getFavoritesStore().remove(poly._id());
    }


    /**
     * Check if current image liked
     */
    protected boolean isLiked() {
        try {
            BasicPoly poly = getPoly();
            // Same fallback as isFavorite: any Throwable yields false.
            return PolyRepository.getInstance().getLikesStore().contains(poly._id());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    protected void addLike() {
        BasicPoly poly = getPoly();
        PolyRepository.getInstance().getLikesStore().add(poly);
        // Logged untagged with value "1"; like the favorite log, its result produces no snackbar.
        startTask(new LogInsightTask(getApplicationContext(), "like",
                poly._id(),
                "1"));
    }

    protected void removeLike() {
        BasicPoly poly = getPoly();
        PolyRepository.getInstance().getLikesStore().remove(poly._id());
    }

    /**
     * Show dialog for image downlaod
     */
    protected void showDownloadDialog() {
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(this);
        downloadDialog.setTitle(R.string.download_image);
        final EditText editText = new EditText(this);

        ViewConfig viewConfig = PolyRepository.getInstance().getViewConfig();

        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        BasicPoly poly = getPoly();
        Integer id = getPolyId();

        String url = viewConfig.getImages(poly).get(id);
        String title = viewConfig.getTitle(poly);
        // Falls back to the item's id when the title is null, the literal text "null", or empty.
        if (title == null || "null".equalsIgnoreCase(title) || TextUtils.isEmpty(title)) {
            title = poly._id();
        }

        String extension = RandomUtils.getExtension(url);

        // When the value from RandomUtils.getExtension contains a slash, ".jpg" is used instead;
        // otherwise a dot is prefixed. For example, "png" becomes ".png".
        if (extension.contains("/")) {
            extension = ".jpg";
        } else {
            extension = "." + extension;
        }

        // Builds the suggested path. For title "Sunset", index 2 and extension "png", it is
        // <storage root>/<polyKey>/Sunset_2.png. In carousel mode an extra "Sunset" folder is
        // inserted: <storage root>/<polyKey>/Sunset/Sunset_2.png.
        String fileName = rootDir + "/" + PolyRepository.getInstance().getPolyKey();
        if (viewConfig.isCarousel()) {
            fileName += "/" + title;
        }
        fileName += "/" + title + "_" + getPolyId() + extension;

        editText.setText(fileName);
        downloadDialog.setView(editText);
        downloadDialog.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The user may edit the suggested path; whatever text is in the field at Save time
                // is passed to downloadImage unchecked.
                downloadImage(editText.getText() + "");
            }
        });
        downloadDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        downloadDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        updateTitle();
        // The fragment gets the item and the index that are current at creation; later index
        // changes reach it through refresh.
        detailFragment = PolyWebFragment.newInstance(getPoly(), getPolyId());
        showFragment(detailFragment);

        if (isLoading()) {
            UiUtils.showProgress(this, getString(R.string.loading));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // for image menu
        if (!PolyRepository.getInstance().viewConfig.isGridLayout()) {
            MenuItem prevMenuItem = menu.add("");
            prevMenuItem.setIcon(R.drawable.back);
            MenuItemCompat.setShowAsAction(prevMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS );
            prevMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    Integer polyId = getPolyId() - 1;
                    // Clamps at the first image. Pressing prev at index 0 keeps index 0 and still
                    // reloads it.
                    if (polyId < 0) {
                        polyId = 0;
                    }
                    setPolyId(polyId);
                    refresh();
                    updateTitle();
                    return true;
                }
            });

            MenuItem nextMenuItem = menu.add("");
            nextMenuItem.setIcon(R.drawable.next);
            MenuItemCompat.setShowAsAction(nextMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS );
            nextMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    Integer polyId = getPolyId() + 1;
                    List<String> images = PolyRepository.getInstance().getViewConfig().getImages(getPoly());

                    // Clamps at the last image. With 5 images, next from index 4 gives 5, which is
                    // reset to 4. An empty list would give -1.
                    if (polyId >= images.size()) {
                        polyId = images.size() - 1;
                    }

                    setPolyId(polyId);
                    refresh();
                    updateTitle();
                    return true;
                }
            });
        }

        MenuItem menuItem = createMenuItem(menu);
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The popup is rebuilt on every click, so feature checks and toggle labels are
                // evaluated afresh. The anchor is the menu item's own view, found by the id set in
                // createMenuItem.
                PopupMenu popup = new PopupMenu(getSupportActionBar().getThemedContext(), findViewById(item.getItemId()));
                Menu menu = popup.getMenu();
                forceMenuIcons(popup);
                // Items appear in a fixed order: refresh, download, favorite, like, rate,
                // wallpaper. Each appears only if its feature is enabled in PolyRepository.
                if (PolyRepository.getInstance().getEnabledFeatures().contains(PolyRepository.PolyFeature.REFRESH)) {
                    createRefreshItem(menu);
                }
                if (PolyRepository.getInstance().getEnabledFeatures().contains(PolyRepository.PolyFeature.DOWNLOAD)) {
                    createDownloadItem(menu);
                }
                if (PolyRepository.getInstance().getEnabledFeatures().contains(PolyRepository.PolyFeature.FAVORITES)) {
                    createFavoriteItem(menu);
                }
                if (PolyRepository.getInstance().getEnabledFeatures().contains(PolyRepository.PolyFeature.LIKE)) {
                    createLikeItem(menu);
                }
                if (PolyRepository.getInstance().getEnabledFeatures().contains(PolyRepository.PolyFeature.RATE)) {
                    createRateItem(menu);
                }
                if (PolyRepository.getInstance().getEnabledFeatures().contains(PolyRepository.PolyFeature.SET_WALLPAPER)) {
                    createWallpaperItem(menu);
                }
                popup.show();
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    public void onOperationFinished(DownloadTask.DownloadResult result) {
        // Dismisses the progress before anything else, whatever the action, so a failure never
        // leaves the window open.
        UiUtils.dismissProgress();
        if (!result.isSuccessful()) {
            Snackbar.make(findViewById(R.id.main_container), R.string.failed_to_fetch_image, Snackbar.LENGTH_LONG).setAction("Close", new View.OnClickListener() {
                @Override
                public void onClick(View v) {}
            }).show();
        } else {

            // request saved
            DownloadTask.DownloadAction action = result.getTask().getAction();
            if (action == DownloadTask.DownloadAction.SAVE) {
                Snackbar.make(findViewById(R.id.main_container), "Image Downloaded", Snackbar.LENGTH_LONG).setAction("Close", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                }).show();
            }

            // wallpaper set task
            if (action ==  DownloadTask.DownloadAction.WALLPAPER_SET) {
                WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                // try-with-resources closes the file stream whether or not setStream succeeds. An
                // IOException, including a missing file, shows the failure snackbar instead.
                try (FileInputStream stream = new FileInputStream(result.getFile())) {
                    wpm.setStream(stream);
                    Snackbar.make(findViewById(R.id.main_container), "Image updated", Snackbar.LENGTH_LONG).setAction("Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {}
                    }).show();
                } catch (IOException e) {
                    e.printStackTrace();

                    Snackbar.make(findViewById(R.id.main_container), "Failed to set wallpaper", Snackbar.LENGTH_LONG).setAction("Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {}
                    }).show();
                }
            }

            // crop wallpaper flow
            if (action ==  DownloadTask.DownloadAction.WALLPAPER_CORP) {
                File file = result.getFile();
                // Offers the downloaded file to any app that accepts ACTION_ATTACH_DATA for
                // images, for example a wallpaper cropper, through a chooser titled "Set as:".
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setType("image/*");
                intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "image/*");
                intent.putExtra("mimeType", "image/*");
                startActivity(Intent.createChooser(intent, "Set as:"));
            }
        }
    }

    public void onOperationFinished(PolyInsightsTask.PolyInsightsResult result) {
        UiUtils.dismissProgress();
        if (!result.isSuccessful()) {
            Snackbar.make(findViewById(R.id.main_container), "Failed to fetch data", Snackbar.LENGTH_LONG).setAction("Close", new View.OnClickListener() {
                @Override
                public void onClick(View v) {}
            }).show();
        } else {

            // The rating dialog opens even when the response is null; its "votes" argument is
            // simply left out in that case.
            DialogFragment dialogFragment = new RatingDialogFragment();
            Bundle bundle = new Bundle();
            InsightResponse response = result.getResponse();
            if (response != null) {
                bundle.putSerializable("votes", response.getData());
            }
            dialogFragment.setArguments(bundle);

            // An empty tag is used, so this dialog cannot be looked up by tag later.
            dialogFragment.show(getSupportFragmentManager(), "");
        }
    }


    public void onOperationFinished(LogInsightTask.LogInsightResult result) {
        // Favorites and likes are logged too; only a vote is confirmed.
        if (!"vote".equals(result.getInsight())) {
            return;
        }
        UiUtils.dismissProgress();

        Snackbar.make(findViewById(R.id.main_container), result.isSuccessful() ? "Vote registered" : "Failed to register vote", Snackbar.LENGTH_LONG).setAction("Close", new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 200: {
                // Only the first result is checked. For codes 201 and 202 that is the external
                // storage permission, the first in each request array. A denial ends silently,
                // with no message.
                boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (granted) {
                    showDownloadDialog();
                }
            }
            break;

            case 201: {
                boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (granted) {
                    setWallpaper();
                }
            }
            break;

            case 202: {
                boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    setWallpaperCrop();
                }
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate has set detailFragment, and again on each return to the activity, so
        // title and image follow the index stored in the Intent.
        refresh();
    }
}

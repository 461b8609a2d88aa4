/*
 * Shows and edits the signed-in user's profile. On start it loads the avatar, nickname and mobile
 * number from MainViewModel, and lets the user rename, sign out, delete the account, or open the
 * safety screen with the stored number. Changing the avatar runs a chain of activity results:
 * request 1 is a gallery pick and request 2 a camera shot (the camera first needs the CAMERA
 * permission, request 100). Both results go to the system crop activity as request 3, which writes
 * into uritempFile. The cropped image is then decoded, re-encoded as PNG bytes and sent as a
 * multipart upload, and on success the same bytes are drawn into the avatar view.
 */
package com.obranix.jikejiayou.ui.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.databinding.ActivityUserInfoBinding;
import com.obranix.jikejiayou.net.Constants;
import com.obranix.jikejiayou.net.response.UserInfoResponse;
import com.obranix.jikejiayou.ui.BaseActivity;
import com.obranix.jikejiayou.ui.dialog.DeleteAccountDialog;
import com.obranix.jikejiayou.ui.login.LoginActivity;
import com.obranix.jikejiayou.utils.AppManager;
import com.obranix.jikejiayou.utils.SharedPreferencesUtils;
import com.obranix.jikejiayou.utils.ToastUtils;
import com.obranix.jikejiayou.view.MainViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoActivity extends BaseActivity {
    private ActivityUserInfoBinding infoBinding;
    private MainViewModel viewModel;
    private String mobile;
    /**
     * Where the crop activity is told to write its output (cropPhoto) and where case 3 of
     * onActivityResult reads it back, so both sides must use this same Uri.
     */
    private Uri uritempFile ;
    /**
     * Holds the last decoded cropped bitmap; it is only replaced when decoding succeeds.
     */
    private Bitmap head;
    {
        // Instance initializer, so the Uri exists before any lifecycle method or cropPhoto runs;
        // it points at head.jpg in the root of external storage.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "head.jpg");
    }

    @Override
    public void setContentLayout() {
        infoBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        // Every request method below dereferences viewModel, so this must run before initData
        // registers the listeners and calls getUserInfo.
        viewModel = new MainViewModel();
    }

    @Override
    public void initView() {
        setSupportActionBar(infoBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData() {
        infoBinding.infoHeadIcon.setOnClickListener(v -> showCameraDialog());
        infoBinding.infoNick.setOnClickListener(v -> updateName());
        infoBinding.infoSafe.setOnClickListener(view -> {
            // mobile stays null until getUserInfo succeeds, so a tap before then passes a null
            // "phone" extra.
            startActivity(new Intent(UserInfoActivity.this,UserSafeActivity.class).putExtra("phone",mobile));
        });

        infoBinding.userExit.setOnClickListener(view -> {
            new AlertDialog.Builder(ct).setMessage("退出登录") .setPositiveButton("确定", (dialogInterface, i) -> {
                // Sign-out blanks the token and phone by saving empty strings, then closes
                // activities through AppManager before starting LoginActivity; finish() also
                // closes this screen.
                SharedPreferencesUtils.saveString(UserInfoActivity.this, Constants.USER_TOKEN,"");
                SharedPreferencesUtils.saveString(UserInfoActivity.this, "phone","");
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(ct, LoginActivity.class));
                finish();
            }).setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss()) .show();
        });
        // Runs after the click listeners are set, so the screen is interactive while the profile
        // is still loading.
        getUserInfo();
        infoBinding.deleteAccount.setOnClickListener(v -> {
            DeleteAccountDialog dialog = new DeleteAccountDialog();
            dialog.show(getSupportFragmentManager(), DeleteAccountDialog.class.getName());
            // Deletion starts only when the dialog's confirm listener fires; showing the dialog
            // alone sends nothing.
            dialog.setOnConfirmListener(v1 -> {
                deleteAccount();
            });

        });
    }

    private void deleteAccount() {
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed; on
        // SUCCESS the same sign-out steps as the exit button are run.
        viewModel.deleteAccount().observe(this, result -> {
            switch (result.status) {
                case LOADING:
                    infoBinding.progress.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    //退出登录
                    infoBinding.progress.setVisibility(View.GONE);
                    SharedPreferencesUtils.saveString(UserInfoActivity.this, Constants.USER_TOKEN,"");
                    SharedPreferencesUtils.saveString(UserInfoActivity.this, "phone","");
                    AppManager.getAppManager().finishAllActivity();
                    startActivity(new Intent(ct, LoginActivity.class));
                    finish();
                    break;

                case ERROR:
                    infoBinding.progress.setVisibility(View.GONE);
                    ToastUtils.errMake(UserInfoActivity.this, result.errorCode);
                    break;
                default:
                    break;
            }
        });
    }

    private  void getUserInfo(){
        viewModel.getUserInfo().observe(this,response -> {
            switch (response.status) {
                case LOADING:
                    infoBinding.progress.setVisibility(View.VISIBLE);
                    break;

                case SUCCESS:
                    infoBinding.progress.setVisibility(View.GONE);
                    UserInfoResponse data = response.data;
                    // The progress bar is already hidden, but a null payload leaves the avatar and
                    // name unchanged and mobile null.
                    if (data == null) {
                        return;
                    }
                    // Loads the avatar URL from the response into the camera view through the
                    // image loader.
                    ILFactory.INSTANCE.getLoader().loadNet(infoBinding.camera, data.head);
                    infoBinding.nickName.setText(data.nickname);
                    mobile = data.mobile;
                    break;

                case ERROR:
                    infoBinding.progress.setVisibility(View.GONE);
                    ToastUtils.errMake(UserInfoActivity.this, response.errorCode);
                    break;
                default:
                    break;
            }
        });
    }

    //选择图库上传方式
    private void showCameraDialog() {
        // The negative button takes a photo; the positive button picks from the gallery as request
        // 1.
        new AlertDialog.Builder(this).setMessage("请选择上传方式").setNegativeButton("照相机", (dialogInterface, i) -> {
            openCamera();
        }).setPositiveButton("相册", (dialogInterface, i) -> {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 1);
        }).show();
    }

    //相机权限申请
    private void openCamera() {
        // Runtime permissions exist only from API 23; below that the camera is started directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                //没有权限,申请
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA}, 100);
            } else {
                startCamera();
            }
        } else {
            //相机
            startCamera();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 100 must match the request code passed in openCamera.
        if (requestCode == 100) {//请求码
            // An empty grantResults array means the request was interrupted, and it is treated as
            // denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(ct, "摄像头权限没有打开", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 修改名称
     */
    private void updateName() {
        // The positive button gets a null listener here and its real click handler after show(),
        // because getButton only returns the button once the dialog is shown. This way an empty
        // name keeps the dialog open instead of dismissing it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog_soft_input)
                .setTitle("请输入昵称");
        View editViewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_edit, null);

        EditText editText = editViewDialog.findViewById(R.id.etName);
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        builder.setPositiveButton("确定", null);
        final AlertDialog nameDialog = builder.setView(editViewDialog, 0, 20, 0, 0).show();
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Only an empty field is rejected; a name made only of spaces passes.
            if (TextUtils.isEmpty(editText.getText())) {
                Toast.makeText(ct, "请输入昵称", Toast.LENGTH_SHORT).show();
                return;
            }
            modifyName(editText.getText().toString());
            nameDialog.dismiss();
        });
    }

    /**
     * 设置昵称
     */
    private void modifyName(String nickname){
        // On SUCCESS the label shows the local nickname argument, not a value returned by the
        // server.
        viewModel.modifyName(nickname).observe(this,response -> {
            switch (response.status) {
                case ERROR:
                    // 显示错误并吐丝操作错误信息
                    infoBinding.progress.setVisibility(View.GONE);
                    ToastUtils.errMake(UserInfoActivity.this, response.errorCode);
                    break;
                case LOADING:
                    // 显示加的载条
                    infoBinding.progress.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    // 隐藏加载条并显示新昵称
                    infoBinding.progress.setVisibility(View.GONE);
                    Toast.makeText(ct,"修改成功",Toast.LENGTH_SHORT).show();
                    infoBinding.nickName.setText(nickname);
                    break;

            }
        });
    }

    /**
     * 开启相机
     */
    private void startCamera() {
        // From API 24 the photo goes to head.jpg in internal storage, exposed through FileProvider
        // with authority packageName + ".FileProvider". That authority must match the provider
        // declared in the manifest. Below API 24 a plain file Uri on external storage is used.
        // Case 2 of onActivityResult rebuilds these same paths per version, so the two must stay
        // in sync.
        File headFile = new File(this.getFilesDir(), "head.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//实例一个意图
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){//判断是否是Android N或更高的版本，
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri headUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".FileProvider", headFile);//获取Android N的FileProvider.getUriForFile获取Uri地址

            intent.putExtra(MediaStore.EXTRA_OUTPUT, headUri);//意图的打开行为以及值的设置在Android N以低于Android N的不同而有所区别。这里是output对应的值

        }else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.
                    getExternalStorageDirectory(), "head.jpg")));
        }
        // Request code 2 is what onActivityResult uses to recognise a camera result.
        startActivityForResult(intent,2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The gallery returns the picked image's content Uri in the result Intent.
                    cropPhoto(data.getData());
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {//拍照完成
                     // Must choose the same file as startCamera's version branch, otherwise the
                     // crop would open a file the camera never wrote.
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        File file = new File(getFilesDir() + "/" + "head.jpg" );
                        Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".FileProvider", file);
                        cropPhoto(contentUri);
                    } else {
                        File out = new File(Environment.getExternalStorageDirectory() + "/" + "head.jpg" );
                        cropPhoto(Uri.fromFile(out));
                    }
                }
                break;
            case 3:
                // Only proceeds when the crop returned an Intent; the image itself is read from
                // uritempFile, not from the Intent.
                if (data != null) {
                    // try-with-resources closes the stream; a missing file surfaces as an
                    // IOException and shows the "image not found" toast.
                    try (InputStream in = getContentResolver().openInputStream(uritempFile)) {
                        head = BitmapFactory.decodeStream(in);
                        // decodeStream returns null for unreadable data, in which case nothing is
                        // uploaded and no message is shown.
                        if (head != null) {
                            ByteArrayOutputStream bao = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality value 100 is ignored; a 150x150 crop
                            // is re-encoded in full.
                            head.compress(Bitmap.CompressFormat.PNG, 100, bao);
                            byte[] ba = bao.toByteArray();
                            uploadHead(ba);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "找不到图片文件", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
    }

    private void uploadHead(byte[] ba) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imgData = RequestBody.create(MediaType.parse("image/png"), ba);
        // The form part is named "file" and its filename is the current time in milliseconds plus
        // ".png", so each upload gets a new name.
        builder.addFormDataPart("file", System.currentTimeMillis()+".png", imgData);

        viewModel.setUserHead(builder.build()).observe(this, response -> {
            switch (response.status) {
                case ERROR:
                    // 显示错误并吐丝操作错误信息
                    infoBinding.progress.setVisibility(View.GONE);
                    ToastUtils.errMake(UserInfoActivity.this, response.errorCode);
                    break;
                case LOADING:
                    // 显示加的载条
                    infoBinding.progress.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    // 隐藏加载条并显示新头像
                    infoBinding.progress.setVisibility(View.GONE);

                    Toast.makeText(UserInfoActivity.this,"上传成功",Toast.LENGTH_SHORT).show();
                    RequestOptions options = new RequestOptions();
                    // Rounded corners with radius 30 and margin 0.
                    options.transforms(new RoundedCornersTransformation(30 ,0));
                    // Redraws the avatar from the uploaded bytes held in the closure rather than
                    // fetching it again from the server.
                    Glide.with(activity).load(ba).apply(options).into(infoBinding.camera);
                    break;

            }

        });
    }


    public void cropPhoto(Uri uri) {
        // An implicit crop action; it only works if an installed app handles it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra("noFaceDetection", false);
            // From API 24 the source is a content Uri, so the crop app needs read and write grants
            // for it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        // crop=true是设置在开启的Intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("scale", true);
        // The crop is asked for JPEG, while uploadHead sends the decoded image as PNG.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);//裁切的图片存放在本地哪里
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 只保持结果的Uri临时访问
        intent.putExtra("return-data", true);
        // Request code 3 routes the crop result to the decode-and-upload branch.
        startActivityForResult(intent, 3);
    }


}

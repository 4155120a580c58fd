/*
 * Drives a Bluetooth LE lock over GATT, turning command calls into encrypted packets and the
 * lock's notifications into listener callbacks. setGatt must run first: it picks the write
 * characteristic and turns on notifications for the reply and event characteristics. Each command
 * method stores its listener and arguments. It then sends the command at once when already
 * authenticated, or sends an auth packet, sets state 10 and keeps the command in expectedResponse.
 * parseResponse decodes replies by state, finishing auth and sending the pending command.
 * enqueueSend and onWriteComplete keep at most one GATT write in flight.
 */
package com.brarolia.library.protocol;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.brarolia.library.api.LockCommandApi;
import com.brarolia.library.config.DebugFlags;
import com.brarolia.library.http.convert.ByteUtil;
import com.brarolia.library.middle.AddCardCallback;
import com.brarolia.library.middle.AddCardModeCallback;
import com.brarolia.library.middle.AddFingerprintModeCallback;
import com.brarolia.library.middle.AddPasswordCallback;
import com.brarolia.library.middle.AntiLockAlarmCallback;
import com.brarolia.library.middle.BatteryCallback;
import com.brarolia.library.middle.CalibrateTimeCallback;
import com.brarolia.library.middle.CardNotify;
import com.brarolia.library.middle.CardStatusCallback;
import com.brarolia.library.middle.ChangePasswordCallback;
import com.brarolia.library.middle.ClearCardCallback;
import com.brarolia.library.middle.CommonResultCallback;
import com.brarolia.library.middle.DeleteKeyCallback;
import com.brarolia.library.middle.DeleteKeyResultCallback;
import com.brarolia.library.middle.ElectronicReverseLockCallback;
import com.brarolia.library.middle.EnableGatewayCallback;
import com.brarolia.library.middle.EntryCardCallback;
import com.brarolia.library.middle.FingerprintNotify;
import com.brarolia.library.middle.InitCardCallback;
import com.brarolia.library.middle.KeyCountCallback;
import com.brarolia.library.middle.KeyInfoCallback;
import com.brarolia.library.middle.LocationCodeCallback;
import com.brarolia.library.middle.LockEventNotify;
import com.brarolia.library.middle.LockInfoCallback;
import com.brarolia.library.middle.LockLogCallback;
import com.brarolia.library.middle.LockLogOverviewCallback;
import com.brarolia.library.middle.LockUseStateCallback;
import com.brarolia.library.middle.MessageConfirmCallback;
import com.brarolia.library.middle.NormalOpenCallback;
import com.brarolia.library.middle.NormalOpenSetCallback;
import com.brarolia.library.middle.OpenLockCallback;
import com.brarolia.library.middle.OpenToneCallback;
import com.brarolia.library.middle.RespondEntryCallback;
import com.brarolia.library.middle.RestoreFactoryCallback;
import com.brarolia.library.middle.ResetCallback;
import com.brarolia.library.middle.SearchStateCallback;
import com.brarolia.library.middle.UpdateTimeCallback;
import com.brarolia.library.module.KeyInfo;
import com.brarolia.library.module.LockLog;
import com.brarolia.library.keydb.CardErrorMessages;
import com.brarolia.library.keydb.ErrorCodeMessages;
import com.brarolia.library.keydb.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * All protocol state of one connection lives in plain fields: the session key, the position in the
 * reply state machine, the pending command with its arguments, and one listener per command.
 * Nothing here synchronizes access, and the fields carry over between commands. If a new command
 * starts before the previous reply arrives, the new state is what decodes that reply, and each
 * decoder drops a frame whose opcode does not match its own request.
 */
public class LockBleClient implements LockCommandApi {
    /**
     * Read once from DebugFlags.DEBUG. It gates every Log and HexLogger call in the class except
     * the log line at the top of sendCalibrateTime.
     */
    private final boolean logEnabled = DebugFlags.DEBUG;

    /**
     * Set by setGatt to the fff1 characteristic. Every packet queued by the send helpers targets
     * it, so setGatt must have found it before any command method runs.
     */
    BluetoothGattCharacteristic writeCharacteristic; // 写操作的特征值
    /**
     * Holds a notification characteristic whose descriptor write the stack refused. On API level
     * 19 and below it holds the last one visited in any case. resubscribe retries it once and then
     * clears it.
     */
    BluetoothGattCharacteristic notifyCharacteristic; // 需要再次订阅的通知特征值
    /**
     * Copied from addAdmin's flag. In state 11, true continues with the two-step bind exchange
     * through states 117 and 118. False reports the result at once and moves on to time
     * calibration.
     */
    private boolean adminMode; // 是否是管理员模式
    private BluetoothGatt gatt;
    /**
     * Receives every addAdmin outcome: an auth failure, the direct result in state 11, the final
     * result in state 118, and the codes passed to notifyFailure.
     */
    CommonResultCallback resultListener; // 添加管理员回调
    /**
     * Receives the normalUserOpen result. Its third argument is 0 in every call made here.
     */
    DeleteKeyCallback unlockListener; // 普通用户开门的回调
    CalibrateTimeCallback calibrateTimeListener; // 校准时间的回调
    private UpdateTimeCallback timeListener; // 修改时间的回调
    private AddCardCallback addCardListener; // 添加卡的回调
    private ClearCardCallback clearCardListener; // 清空卡的回调
    private CardStatusCallback cardStatusListener; // 卡状态回调
    private OpenLockCallback initCardListener; // 初始化卡的回调
    /**
     * Read by the auth-failure branch for codes 127 and 128 and by the reply decoders for states
     * 27 and 28. Both open-duration variants share it.
     */
    private NormalOpenCallback openDurationListener; // 开门持续时间的回调
    /**
     * Read for pending code 129 and by the decoder for state 29, which expects a 07 08 reply.
     */
    private LocationCodeCallback locationCodeListener; // 地址编号回调
    /**
     * Read for pending code 130 and by the decoder for state 30, which expects a 07 0B reply.
     */
    private ResetCallback resetListener; // 重启回调
    private LockInfoCallback lockInfoListener; // 获取锁设备信息
    /**
     * Read for pending code 132 and in state 32. On success it receives bytes 3 to 6 of the F5 02
     * reply, each read as unsigned.
     */
    private InitCardCallback lockStateListener; // 获取锁状态的回调
    private NormalOpenSetCallback normalOpenListener; // 激活/取消常开的回调
    private ElectronicReverseLockCallback reverseLockListener; // 启用反锁的回调
    private OpenToneCallback openToneListener; // 开启提示音的回调
    private LockUseStateCallback useStateListener; // 修改锁的使用状态的回调
    private AntiLockAlarmCallback antiAlarmListener; // 打开防撬报警的回调
    private AddPasswordCallback passwordListener; // 添加密码的回调
    private AddCardModeCallback addCardModeListener; // 进入添加卡模式的回调
    private AddFingerprintModeCallback fingerprintModeListener; // 进入添加指纹模式的回调
    private DeleteKeyResultCallback deleteKeyListener; // 删除钥匙的回调
    private KeyCountCallback keyCountListener; // 获取钥匙总数的回调
    private KeyInfoCallback keyInfoListener; // 获取钥匙信息的回调
    private RestoreFactoryCallback restoreListener; // 恢复出厂设置的回调
    private ChangePasswordCallback changePasswordListener; // 修改密码的回调
    private EntryCardCallback entryCardListener; // 请求进入发卡模式的回调
    private RespondEntryCallback entryCardVerifyListener; // 验证发卡模式的回调
    private FingerprintNotify fingerprintNotify; // 指纹通知
    private CardNotify cardNotify; // 钥匙卡通知
    private MessageConfirmCallback messageConfirmListener; // 消息确认回调
    /**
     * Protected, unlike most listeners here. It receives byte 3 of the 01 04 reply in state 18, or
     * -1 for the level when the lock reports a failure.
     */
    protected BatteryCallback batteryListener; // 获取电量的回调
    /**
     * Read for pending code 148 and in state 48, where an F5 13 reply is expected.
     */
    private EnableGatewayCallback gatewayListener; // 使设备进入可被网关添加模式的回调
    /**
     * Read for pending code 149 and in state 49, where an F5 14 reply is expected.
     */
    private SearchStateCallback gatewaySearchListener; // 使网关进入搜索状态的回调
    /**
     * Receives F5 15 event frames from the fff3 characteristic, together with the two digit
     * strings decoded from them.
     */
    private LockEventNotify statusNotify; // 设备状态变化的通知
    private LockLogOverviewCallback logOverviewListener; // 获取锁的日志概览回调
    private LockLogCallback logListener; // 获取锁的日志回调
    /**
     * Start time for sendLockLog. Only its low 32 bits are written, big-endian, into bytes 2 to 5
     * of the request.
     */
    private long lockTime; // 获取锁的日志开始时间
    /**
     * Position in the reply state machine. 10 means an auth reply is awaited; 11, 117 and 118 are
     * the add-admin and bind steps. Most other values equal expectedResponse minus 100 and choose
     * the decoder that parseResponse applies to the next fff2 frame.
     */
    int state; // 当前状态

    /**
     * Command to run once auth succeeds, stored as 100 plus the state of its reply decoder, except
     * that 110 leads to state 11, 115 to 17 and 116 to 18. For example, deleteKey stores 140; a
     * successful auth reply then calls sendDeleteKey and sets state 40.
     */
    int expectedResponse; // 身份验证完成后要执行的命令
    /**
     * Saved so the auth-success branch can rebuild the init-card packet for codes 160 and 161 with
     * the same index.
     */
    int cardIndex = 0; // 初始化卡的卡索引
    /**
     * Its low byte becomes byte 7 of the partial init-card packet, so 300 would be sent as 44.
     */
    int partIndex = 0; // 在initCardPartly需要
    /**
     * Shared by deleteKey and getKeyInfo. Whichever of them ran last supplies the value used by a
     * delayed send after auth.
     */
    private int keyIndex; // 查询指定钥匙的索引位置
    /**
     * Third argument of the key query, sent as byte 3 of the F5 0C packet.
     */
    private int keyProperty; // 查询指定钥匙的属性
    /**
     * Sent as byte 4 of the key query. State 42 also uses it as the upper limit on how many key
     * entries are parsed from the reply.
     */
    private int keyQueryCount; // 查询钥匙的数量
    /**
     * Kept together with newPassword so that code 146 can rebuild the change-password packet after
     * auth with the same strings.
     */
    private String oldPassword; // 修改密码的原密码
    private String newPassword; // 修改密码的新密码
    /**
     * Only its low byte reaches the lock, as byte 2 of the 07 04 packet, so 300 is sent as 44.
     */
    private int connectTime; // 断开连接时间
    /**
     * Shared by deleteKey and changePassword. The last caller's value is what a delayed send after
     * auth uses.
     */
    private int keyType; // 删除钥匙的类型
    /**
     * Password text for sendAddPassword. It is padded with 'f' to 12 characters before conversion
     * to bytes.
     */
    private String lockPassword; // 添加密码的密码
    /**
     * This flag and the next five keep the boolean arguments of their commands, so the
     * auth-success branch can later rebuild the same packet.
     */
    private boolean normalOpenFlag = false; // 是否激活/取消常开
    private boolean reverseLockFlag = false; // 是否激活/取消反锁
    private boolean openToneFlag = false; // 是否激活/取消锁提示音
    private boolean antiAlarmFlag = false; // 是否开启/关闭防撬报警
    private boolean addCardModeFlag = false; // 是否进入/退出添加卡模式
    private boolean fingerprintModeFlag = false; // 是否进入/退出添加指纹管理模式
    /**
     * passwordFlag, cardFlag and adminFlag are written alike by addLockPassword, changeAddCardMode
     * and changeAddFingerprintManagement. The most recent of those calls therefore decides the
     * unlock-type byte of any delayed send.
     */
    private boolean passwordFlag = false;
    private boolean cardFlag = false;
    private boolean adminFlag = false;
    /**
     * Its low byte is sent as byte 2 of the F5 06 packet, both directly and after auth.
     */
    private int useState; // 锁的使用状态
    /**
     * Only its low byte is sent, as byte 2 of the open-duration packets for codes 127 and 128.
     */
    private long timestamp = 0; // 开锁持续时间命令的参数
    /**
     * Its low byte is sent as byte 2 of the F5 13 packet; gatewayStatus below goes the same way
     * into the F5 14 packet.
     */
    private int gatewayMode; // 使设备进入可被网关添加模式
    private int gatewayStatus; // 使网关进入搜索状态
    /**
     * Bytes 0 to 11 of the latest event frame. That is a fingerprint or card frame with subtype 0,
     * or a status frame with status byte 0. sendMessageConfirm echoes these 12 bytes, so
     * messageConfirm needs such a frame first; with no frame this is still null and arraycopy
     * throws.
     */
    private byte[] deviceInfo; // 最近一条通知的前12字节，用于消息确认
    /**
     * FIFO of pending writes, each pairing a target characteristic with its bytes. flushSendQueue
     * and onWriteComplete both take from the head, so packets leave in the order they were queued.
     */
    private LinkedList<Pair<BluetoothGattCharacteristic, byte[]>> sendQueue = new LinkedList<>();
    /**
     * Payload of the state-11 reply, held until state 118 passes it to resultListener.
     */
    private byte[] bindResult;
    /**
     * Decrypted state-11 reply. Its byte 2 is passed to resultListener as the last argument in
     * state 118.
     */
    private byte[] bindResponse; // 绑定成功时解密后的返回
    /**
     * Payloads of the 05 01 and 05 02 bind replies. They are joined by codec.merge and sent
     * hex-encoded in the final addAdmin result.
     */
    private byte[] sessionKeyA, sessionKeyB;
    // Packet codec
    PacketBuilder codec = new PacketBuilder();
    // 鉴权密钥
    byte[] authKey = new byte[0];
    // 更改地址编号的参数
    private int pendingDuration;
    // 发卡模式的随机数
    byte[] entryCardCode = new byte[0];
    // 添加卡的数据
    byte[] addCardCode = new byte[0];
    // 开锁持续1s命令附带的数据
    byte[] openTimeBytes = new byte[0];
    // 初始化卡传入的卡数据
    byte[] cardData;
    /**
     * True while a write accepted by gatt.writeCharacteristic has not yet been followed by
     * onWriteComplete. While it is true, new packets only wait in the queue.
     */
    private boolean sending = false;
    /**
     * Set by a successful auth reply and cleared only by resetAuthentication. While it is true,
     * each command method skips the auth packet and sends its command encrypted with the current
     * authKey.
     */
    boolean authenticated = false;

    /**
     * Binds this client to a connected GATT whose services are already discovered. getService
     * returns null before discovery or when the fff0 service is missing, and the next line would
     * then throw; a null gatt is rejected up front. For each characteristic of the service, fff1
     * becomes the write target. fff2, which carries command replies, and fff3, which carries
     * events, each get notifications turned on locally plus a write to their client configuration
     * descriptor.
     */
    @Override
    public void setGatt(BluetoothGatt gatt) {
        if (gatt == null) {
            throw new IllegalArgumentException();
        }
        this.gatt = gatt;

        BluetoothGattService service = this.gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
        // UUIDs are compared as strings. UUID.toString yields lowercase hex, so the literals must
        // stay lowercase to match.
        for (BluetoothGattCharacteristic characteristic :characteristics){
            if (characteristic.getUuid().toString().equals("0000fff1-0000-1000-8000-00805f9b34fb")){
                writeCharacteristic = characteristic;
                if (logEnabled) Log.i("SunLock", "getService: UUID_SUN_WRITE");
            }else if (characteristic.getUuid().toString().equals("0000fff2-0000-1000-8000-00805f9b34fb")){ // 用户通知
                // setCharacteristicNotification only turns on delivery inside the Android stack.
                // The lock sends notifications only after the descriptor write below sets the
                // client characteristic configuration.
                gatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor2 = characteristic.getDescriptor(LockCommands.CLIENT_CHARACTERISTIC_CONFIG);
                descriptor2.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                byte[] b = descriptor2.getValue();
                System.out.print(b);
                // writeDescriptor returns false when the stack refuses to start the write, for
                // example while another GATT operation is still pending. The characteristic is
                // then kept in notifyCharacteristic for resubscribe. Only one is kept, so if both
                // writes are refused the one visited later wins.
                boolean s = gatt.writeDescriptor(descriptor2);
                if (!s) notifyCharacteristic = characteristic;
                // On API level 19 and below the characteristic is kept for a second subscription
                // whatever the write returned.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) notifyCharacteristic = characteristic;
                if (logEnabled) Log.i("SunLock", "getService: 找到UUID_USER_NOTIFY "+"结果 "+s);
            }else if (characteristic.getUuid().toString().equals("0000fff3-0000-1000-8000-00805f9b34fb")){ // 卡通知
                gatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor2 = characteristic.getDescriptor(LockCommands.CLIENT_CHARACTERISTIC_CONFIG);
                descriptor2.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                byte[] b = descriptor2.getValue();
                System.out.print(b);
                // Same handling as the fff2 branch; a refused write here overwrites any fff2
                // characteristic kept earlier.
                boolean s = gatt.writeDescriptor(descriptor2);
                if (!s) notifyCharacteristic = characteristic;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) notifyCharacteristic = characteristic;
                if (logEnabled) Log.i("SunLock", "getService: 找到UUID_USER_NOTIFY_CARD_STATUS "+"结果"+s);
            }
        }

    }

    /**
     * Retries the subscription saved by setGatt, working on the stored gatt field rather than the
     * parameter. Android runs one GATT operation at a time, so this retry is accepted only once
     * the earlier descriptor write has finished. With nothing saved it returns at once.
     */
    public void resubscribe(BluetoothGatt gatt) {
        if (notifyCharacteristic == null) return;
        this.gatt.setCharacteristicNotification(notifyCharacteristic, true);
        BluetoothGattDescriptor descriptor2 = notifyCharacteristic.getDescriptor(LockCommands.CLIENT_CHARACTERISTIC_CONFIG);
        descriptor2.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        byte[] b = descriptor2.getValue();
        System.out.print(b);
        boolean s = this.gatt.writeDescriptor(descriptor2);
        if (logEnabled) Log.i("SunLock", "第二次订阅 结果 "+s);
        // Cleared whatever writeDescriptor returned, so each saved characteristic gets exactly one
        // retry.
        notifyCharacteristic = null;
    }

    /**
     * Starts the admin or bind exchange. When already authenticated, the add-admin command goes
     * out at once and state 11 awaits its reply. Otherwise an auth packet is sent and state
     * becomes 10. Either way expectedResponse becomes 110, which the auth-success branch turns
     * into the same add-admin send.
     */
    @Override
    public void addAdmin(boolean adminFlag, final String deviceMac, byte[] randomBytes, CommonResultCallback resultListener) {
        this.resultListener = resultListener;
        this.adminMode = adminFlag;
        final int connectType;
        if (authenticated) {
            sendAddAdminRequest();
            this.state = 11;
        } else {
            // Arrays.equals compares contents, so any array holding the same bytes as
            // LockCommands.DEFAULT_KEY selects connect type 3; every other array selects 1.
            if (Arrays.equals(randomBytes, LockCommands.DEFAULT_KEY)) {
                connectType = 3;
            } else {
                connectType = 1;
            }
            // 发送验证身份的命令
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) connectType), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 110;
    }

    /**
     * Unlocks as a normal user, authenticating with connect type 2. Pending code 120 leads to
     * sendNormalUserOpen and state 20, where a verified 01 01 reply with status 0 reports success.
     */
    @Override
    public void normalUserOpen(byte[] randomBytes, DeleteKeyCallback unlockListener) {

        this.unlockListener = unlockListener;
        if (authenticated) {
            sendNormalUserOpen();
            this.state = 20;
        } else {
            this.state = 10;
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
        }
        this.expectedResponse = 120;
    }

    /**
     * Sends the current time to the lock, authenticating with randomBytes and connect type 2.
     * Pending code 115 maps to state 17, and sendCalibrateTime sets state 17 itself, so both paths
     * wait for the 03 01 reply.
     */
    @Override
    public void calibrateTime(byte[] randomBytes, CalibrateTimeCallback listener) {
        if (logEnabled) Log.i("SunLock", "calibrateTime: 准备校验时间");
        this.calibrateTimeListener = listener;
        if (authenticated) {
            sendCalibrateTime();
            this.state = 17;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 115;
    }

    /**
     * Same flow as the other calibrateTime overload, but the auth packet always uses
     * LockCommands.DEFAULT_KEY with connect type 3.
     */
    @Override
    public void calibrateTime(CalibrateTimeCallback listener) {
        if (logEnabled) Log.i("SunLock", "calibrateTime: 准备校验时间");
        this.calibrateTimeListener = listener;
        if (authenticated) {
            sendCalibrateTime();
            this.state = 17;
        } else {
            final int connectType = 3;
            // 发送验证身份的命令
            enqueueSend(codec.buildAuthPacket(LockCommands.DEFAULT_KEY, (byte) connectType), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 115;

    }

    /**
     * Reads the battery level. Pending code 116 maps to state 18, whose 01 04 reply carries the
     * level in byte 3.
     */
    public void getBattery(byte[] randomBytes, BatteryCallback listener) {
        if (logEnabled) Log.i("SunLock", "getBattery: 开始获取电量");
        this.batteryListener = listener;
        if (authenticated) {
            sendGetBattery();
            this.state = 18;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 116;
    }

    /**
     * Asks the lock to enter card-issuing mode. randomBytes is the auth nonce and is also kept as
     * entryCardCode, which respondEntryCard later overwrites. The request itself is the fixed
     * LockCommands.CMD_ENTRY_CARD. A verified 08 02 reply in state 21 returns codec.getPayload to
     * the listener on success.
     */
    @Override
    public void requestEntryCard(byte[] randomBytes, EntryCardCallback listener) {
        if (logEnabled) Log.i("SunLock", "requestEntryCard: 请求进入发卡模式");
        this.entryCardListener = listener;
        entryCardCode = randomBytes;
        if (authenticated) {
            sendEntryCardRequest();
            this.state = 21;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 121;
    }

    /**
     * Answers the card-issuing exchange. randomBytes is the auth nonce and, through entryCardCode,
     * its first 8 bytes become bytes 2 to 9 of the 08 03 packet. Fewer than 8 bytes makes
     * arraycopy throw. The reply is decoded in state 22.
     */
    @Override
    public void respondEntryCard(byte[] randomBytes, RespondEntryCallback listener) {
        if (logEnabled) Log.i("SunLock", "respondEntryCard: 验证发卡模式");
        this.entryCardVerifyListener = listener;
        entryCardCode = randomBytes;
        if (authenticated) {
            sendRespondEntryCard();
            this.state = 22;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 122;
    }

    /**
     * Sends the fixed LockCommands.CMD_UPDATE_TIME_10S. State 23 accepts a 07 04 reply, the same
     * opcode states 24 and 45 check. It reports to timeListener, which updateTime240S and
     * updateConnectTime also overwrite, so only the latest of those callers hears back.
     */
    @Override
    public void updateTime10S(byte[] randomBytes, UpdateTimeCallback callback) {
        if (logEnabled) Log.i("SunLock", "updateTime10S:修改时间10s");
        this.timeListener = callback;
        if (authenticated) {
            sendUpdateTime10s();
            this.state = 23;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 123;
    }

    /**
     * Same flow as updateTime10S with CMD_UPDATE_TIME_240S, pending code 124 and state 24.
     */
    @Override
    public void updateTime240S(byte[] randomBytes, UpdateTimeCallback callback) {
        if (logEnabled) Log.i("SunLock", "updateTime240S:修改时间240s");
        this.timeListener = callback;
        if (authenticated) {
            sendUpdateTime240s();
            this.state = 24;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 124;
    }

    /**
     * Issues a card. addCardCode must hold at least 8 bytes, which are copied to bytes 2 to 9 of
     * the 08 07 packet; randomBytes only serves the auth packet. The reply is decoded in state 25.
     */
    @Override
    public void addCard(byte[] addCardCode, byte[] randomBytes, AddCardCallback listener) {
        if (logEnabled) Log.i("SunLock", "addCard:发卡");
        this.addCardListener = listener;
        this.addCardCode = addCardCode;
        if (authenticated) {
            sendAddCard();
            this.state = 25;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 125;
    }

    /**
     * Sends the fixed LockCommands.CMD_CLEAR_CARD. Pending code 126 leads to state 26, which
     * expects an 08 06 reply.
     */
    @Override
    public void clearCard(byte[] randomBytes, ClearCardCallback listener) {
        if (logEnabled) Log.i("SunLock", "clearCard:清空卡");
        this.clearCardListener = listener;
        if (authenticated) {
            sendClearCard();
            this.state = 26;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 126;
    }

    /**
     * Sends nothing and changes neither state nor expectedResponse. It only registers the listener
     * that the fff3 branch of parseResponse calls for frames whose first byte is 0x08.
     */
    @Override
    public void cardStatus(byte[] randomBytes, CardStatusCallback listener) {
        if (logEnabled) Log.i("SunLock", "cardStatus:卡状态");
        this.cardStatusListener = listener;
    }

    /**
     * Initialises the card slot cardIndex with command 08 05. randomBytes is stored in cardData
     * and also serves as the auth nonce. Pending code 160 maps to state 60.
     */
    @Override
    public void initCard(int cardIndex, byte[] randomBytes, OpenLockCallback listener) {
        if (logEnabled) Log.i("SunLock", "initCard: 初始化卡");
        this.initCardListener = listener;
        this.cardIndex = cardIndex;
        this.cardData = randomBytes;
        if (authenticated) {
            sendInitCard(cardIndex);
            this.state = 60;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 160;
    }

    /**
     * Partial variant of initCard using command 08 11 and partIndex. Pending code 161 maps to
     * state 61. Both variants report through initCardListener.
     */
    @Override
    public void initCard(int cardIndex, byte[] randomBytes, int partIndex, OpenLockCallback listener) {
        if (logEnabled) Log.i("SunLock", "initCard: 部分初始化卡");
        this.initCardListener = listener;
        this.cardIndex = cardIndex;
        this.cardData = randomBytes;
        this.partIndex = partIndex;
        if (authenticated) {
            sendPartialInitCard(cardIndex, partIndex);
            this.state = 61;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 161;
    }

    /**
     * Encrypts the fixed LockCommands.CMD_GET_LOG_OVERVIEW with the current authKey. The reply is
     * an F7 00 frame decoded in state 51.
     */
    void sendLockLogOverview() {
        enqueueSend(codec.encrypt(LockCommands.CMD_GET_LOG_OVERVIEW, authKey), writeCharacteristic);
    }

    /**
     * Builds the 15-byte F7 01 log request with lockTime big-endian in bytes 2 to 5 and zeros
     * after. For lockTime 0x5A1B2C3D the bytes are 5A 1B 2C 3D; the masks drop any bits above 32.
     */
    void sendLockLog() {
        byte[] commands = new byte[15];
        commands[0] = (byte) 0xf7;
        commands[1] = 0x01;
        commands[2] = (byte) ((lockTime >> 24) & 0xFF);
        commands[3] = (byte) ((lockTime >> 16) & 0xFF);
        commands[4] = (byte) ((lockTime >> 8) & 0xFF);
        commands[5] = (byte) (lockTime & 0xFF);
        enqueueSend(codec.encrypt(commands, authKey), writeCharacteristic);
    }

    /**
     * Layout 08 05, a zero in byte 2, then cardIndex big-endian in bytes 3 to 6. Index 258 is sent
     * as 00 00 01 02.
     */
    void sendInitCard(int cardIndex) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0x08;
        betterBArray[1] = (byte) 0x05;
        betterBArray[2] = (byte) 0x00;
        betterBArray[3] = (byte) ((cardIndex >> 24) & 0xFF);
        betterBArray[4] = (byte) ((cardIndex >> 16) & 0xFF);
        betterBArray[5] = (byte) ((cardIndex >> 8) & 0xFF);
        betterBArray[6] = (byte) (cardIndex & 0xFF);
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * Same layout as sendInitCard with opcode 08 11, plus the low byte of partIndex in byte 7.
     */
    void sendPartialInitCard(int cardIndex, int partIndex) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0x08;
        betterBArray[1] = (byte) 0x11;
        betterBArray[2] = (byte) 0x00;
        betterBArray[3] = (byte) ((cardIndex >> 24) & 0xFF);
        betterBArray[4] = (byte) ((cardIndex >> 16) & 0xFF);
        betterBArray[5] = (byte) ((cardIndex >> 8) & 0xFF);
        betterBArray[6] = (byte) (cardIndex & 0xFF);
        betterBArray[7] = (byte) partIndex;
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * Like addAdmin, picks connect type 3 for the default key and 1 otherwise. Pending code 131
     * maps to state 31, which parses model, versions and a power byte from the F5 01 reply.
     */
    @Override
    public void getLockInfo(byte[] randomBytes, LockInfoCallback listener) {
        if (logEnabled) Log.i("SunLock", "getLockInfo:获取锁设备信息");
        this.lockInfoListener = listener;
        if (authenticated) {
            sendGetLockInfo();
            this.state = 31;
        } else {
            int connectType;
            if (Arrays.equals(randomBytes, LockCommands.DEFAULT_KEY)) {
                connectType = 3;
            } else {
                connectType = 1;
            }
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) connectType), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 131;
    }

    /**
     * flag becomes byte 2 of the F5 03 packet, 1 for true and 0 for false. It is stored before
     * branching, so a send delayed until after auth uses the same value. Pending code 133 maps to
     * state 33.
     */
    @Override
    public void changeNormalOpen(boolean flag, byte[] randomBytes, NormalOpenSetCallback listener) {
        if (logEnabled) Log.i("SunLock", "changeNormalOpen:激活/取消常开");
        this.normalOpenFlag = flag;
        this.normalOpenListener = listener;
        if (authenticated) {
            sendNormalOpen(flag);
            this.state = 33;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 133;
    }

    /**
     * Same pattern with the F5 04 packet, pending code 134 and state 34.
     */
    @Override
    public void changeElectronicReverseLock(boolean flag, byte[] randomBytes, ElectronicReverseLockCallback listener) {
        if (logEnabled) Log.i("SunLock", "changeElectronicReverseLock:激活/取消app电子锁定");
        this.reverseLockFlag = flag;
        this.reverseLockListener = listener;
        if (authenticated) {
            sendReverseLock(flag);
            this.state = 34;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 134;
    }

    /**
     * Same pattern with the F5 05 packet, pending code 135 and state 35.
     */
    @Override
    public void changeOpenTone(boolean flag, byte[] randomBytes, OpenToneCallback listener) {
        if (logEnabled) Log.i("SunLock", "changeOpenTone:设置开锁提示音");
        this.openToneFlag = flag;
        this.openToneListener = listener;
        if (authenticated) {
            sendOpenTone(flag);
            this.state = 35;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 135;
    }

    /**
     * The parameter named state hides the field, so this.state is needed for the state-machine
     * position. The low byte of the requested state goes into the F5 06 packet; pending code 136
     * maps to state 36.
     */
    @Override
    public void changeLockUseState(int state, byte[] randomBytes, LockUseStateCallback listener) {
        if (logEnabled) Log.i("SunLock", "changeLockUseState:修改锁的使用状态");
        this.useState = state;
        this.useStateListener = listener;
        if (authenticated) {
            sendUseState(state);
            this.state = 36;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 136;
    }

    /**
     * Same toggle pattern with the F5 12 packet. Its pending code is 147 and its state 47, outside
     * the 133 to 136 run of the other toggles.
     */
    @Override
    public void changeAntiLockAlarm(boolean flag, byte[] randomBytes, AntiLockAlarmCallback listener) {
        if (logEnabled) Log.i("SunLock", "changeAntiLockAlarm:打开/关闭防撬报警");
        this.antiAlarmFlag = flag;
        this.antiAlarmListener = listener;
        if (authenticated) {
            sendAntiLockAlarm(flag);
            this.state = 47;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 147;
    }

    /**
     * flag1, flag2 and flag3 become passwordFlag, cardFlag and adminFlag and form the unlock-type
     * byte; the password fills bytes 3 to 8. Pending code 137 maps to state 37, whose success
     * reply carries a key id in byte 3.
     */
    @Override
    public void addLockPassword(boolean flag1, boolean flag2, boolean flag3, String password, byte[] randomBytes, AddPasswordCallback listener) {
        if (logEnabled) Log.i("SunLock", "addLockPassword:添加密码");
        this.passwordFlag = flag1;
        this.cardFlag = flag2;
        this.adminFlag = flag3;
        this.lockPassword = password;
        this.passwordListener = listener;
        if (authenticated) {
            sendAddPassword(flag1, flag2, flag3, password);
            this.state = 37;
        } else {
            // The connect type depends on flag1. When it is true, the choice between 3 and 1
            // follows DEFAULT_KEY as in addAdmin; when it is false, type 2 is used.
            if (flag1) {
                final int connectType;
                if (Arrays.equals(randomBytes, LockCommands.DEFAULT_KEY)) {
                    connectType = 3;
                } else {
                    connectType = 1;
                }
                enqueueSend(codec.buildAuthPacket(randomBytes, (byte) connectType), writeCharacteristic);
            } else {
                enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            }

            this.state = 10;
        }
        this.expectedResponse = 137;
    }

    /**
     * flag1 enters (true) or leaves (false) add-card mode. flag2 to flag4 are the shared
     * unlock-type flags. Pending code 138 maps to state 38, which expects an F5 08 reply.
     */
    @Override
    public void changeAddCardMode(boolean flag1, boolean flag2, boolean flag3, boolean flag4, byte[] randomBytes, AddCardModeCallback listener) {
        if (logEnabled) Log.i("SunLock", "changeAddCardMode:进入/退出添加卡模式");
        this.addCardModeFlag = flag1;
        this.passwordFlag = flag2;
        this.cardFlag = flag3;
        this.adminFlag = flag4;
        this.addCardModeListener = listener;
        if (authenticated) {
            sendAddCardMode(flag1, flag2, flag3, flag4);
            this.state = 38;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 138;
    }

    /**
     * Same pattern with the F5 09 packet. Pending code 139 maps to state 39, and its success reply
     * also reports a key id from byte 3.
     */
    @Override
    public void changeAddFingerprintManagement(boolean flag1, boolean flag2, boolean flag3, boolean flag4, byte[] randomBytes, AddFingerprintModeCallback listener) {
        if (logEnabled)
            Log.i("SunLock", "changeAddFingerprintManagement:进入/退出添加指纹管理");
        this.fingerprintModeFlag = flag1;
        this.passwordFlag = flag2;
        this.cardFlag = flag3;
        this.adminFlag = flag4;
        this.fingerprintModeListener = listener;
        if (authenticated) {
            sendAddFingerprintMode(flag1, flag2, flag3, flag4);
            this.state = 39;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 139;
    }

    /**
     * The low bytes of type and index become bytes 2 and 3 of the F5 0A packet. Pending code 140
     * maps to state 40.
     */
    @Override
    public void deleteKey(int type, int index, byte[] randomBytes, DeleteKeyResultCallback listener) {
        if (logEnabled) Log.i("SunLock", "deleteKey:删除钥匙");
        this.keyType = type;
        this.keyIndex = index;
        this.deleteKeyListener = listener;
        if (authenticated) {
            sendDeleteKey(type, index);
            this.state = 40;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 140;
    }

    /**
     * Sends the fixed LockCommands.CMD_GET_KEY_COUNT. Pending code 141 maps to state 41, which
     * reads three counts from bytes 3 to 5.
     */
    @Override
    public void getKeyCount(byte[] randomBytes, KeyCountCallback listener) {
        if (logEnabled) Log.i("SunLock", "getKeyCount:获取钥匙数量");
        this.keyCountListener = listener;
        if (authenticated) {
            sendGetKeyCount();
            this.state = 41;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 141;
    }

    /**
     * The low bytes of keyIndex, keyAttribute and attrLength go into bytes 2 to 4 of the F5 0C
     * packet. attrLength also caps the number of entries parsed in state 42, the state pending
     * code 142 maps to.
     */
    @Override
    public void getKeyInfo(int keyIndex, int keyAttribute, int attrLength, byte[] randomBytes, KeyInfoCallback listener) {
        if (logEnabled) Log.i("SunLock", "getKeyInfo:获取钥匙详细信息");
        this.keyIndex = keyIndex;
        this.keyProperty = keyAttribute;
        this.keyQueryCount = attrLength;
        this.keyInfoListener = listener;
        if (authenticated) {
            sendGetKeyInfo(keyIndex, keyAttribute, attrLength);
            this.state = 42;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 142;
    }

    /**
     * Pending code 143 maps to state 43, which expects an F5 0D reply to the packet built by
     * sendRestoreFactory.
     */
    @Override
    public void restoreFactorySetting(byte[] randomBytes, RestoreFactoryCallback listener) {
        if (logEnabled) Log.i("SunLock", "restoreFactorySetting:恢复出厂设置");
        this.restoreListener = listener;
        if (authenticated) {
            sendRestoreFactory();
            this.state = 43;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 143;

    }

    /**
     * type is stored in keyType, which deleteKey also writes. The two password strings are kept
     * for a delayed send after auth. Pending code 146 maps to state 46.
     */
    @Override
    public void changePassword(int type, String oldPassword, String newPassword, byte[] randomBytes, ChangePasswordCallback listener) {
        if (logEnabled) Log.i("SunLock", "changePassword:修改密码");
        this.keyType = type;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.changePasswordListener = listener;
        if (authenticated) {
            sendChangePassword(type, oldPassword, newPassword);
            this.state = 46;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 146;
    }

    /**
     * Registers the listener for F5 0F frames on fff3, replacing any earlier one. Every call site
     * checks for null, so null silences those events.
     */
    @Override
    public void setFingerprintNotify(FingerprintNotify notify) {
        if (logEnabled) Log.i("SunLock", "addFingerprintNotify:添加指纹通知");
        this.fingerprintNotify = notify;
    }

    /**
     * Registers the listener for F5 10 frames on fff3, replacing any earlier one; null silences
     * them.
     */
    @Override
    public void setCardNotify(CardNotify notify) {
        if (logEnabled) Log.i("SunLock", "addCardNotify:添加卡通知");
        this.cardNotify = notify;
    }

    /**
     * Acknowledges the latest event notification by echoing the 12 bytes saved in deviceInfo.
     * Pending code 144 maps to state 44.
     */
    @Override
    public void messageConfirm(byte[] randomBytes, MessageConfirmCallback listener) {
        if (logEnabled) Log.i("SunLock", "messageConfirm:app收到通知消息的确认");
        this.messageConfirmListener = listener;
        if (authenticated) {
            sendMessageConfirm();
            this.state = 44;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 144;
    }

    /**
     * Only the low byte of time is sent. Pending code 145 maps to state 45, which reports through
     * the same timeListener the update-time commands use.
     */
    @Override
    public void updateConnectTime(int time, byte[] randomBytes, UpdateTimeCallback listener) {
        if (logEnabled) Log.i("SunLock", "updateTime:修改断开连接时间");
        this.connectTime = time;
        this.timeListener = listener;
        if (authenticated) {
            sendUpdateConnectTime(time);
            this.state = 45;
        } else {
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) 2), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 145;
    }

    /**
     * Picks the connect type as addAdmin does. Pending code 151 maps to state 51, whose reply
     * carries start and end times in bytes 3 to 6 and 7 to 10.
     */
    @Override
    public void getLockLogOverview(byte[] randomBytes, LockLogOverviewCallback listener) {
        if (logEnabled) Log.i("SunLock", "getLockLogOverview:获取锁日志");
        this.logOverviewListener = listener;
        if (authenticated) {
            sendLockLogOverview();
            this.state = 51;
        } else {
            int connectType;
            if (Arrays.equals(randomBytes, LockCommands.DEFAULT_KEY)) {
                connectType = 3;
            } else {
                connectType = 1;
            }
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) connectType), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 151;
    }

    /**
     * lockTime is stored before branching, so the delayed send after auth requests the same start
     * time. Pending code 150 maps to state 50.
     */
    @Override
    public void getLockLog(long lockTime, byte[] randomBytes, LockLogCallback listener) {
        if (logEnabled) Log.i("SunLock", "getLockLog:获取锁日志");
        this.logListener = listener;
        this.lockTime = lockTime;
        if (authenticated) {
            sendLockLog();
            this.state = 50;
        } else {
            int connectType;
            if (Arrays.equals(randomBytes, LockCommands.DEFAULT_KEY)) {
                connectType = 3;
            } else {
                connectType = 1;
            }
            enqueueSend(codec.buildAuthPacket(randomBytes, (byte) connectType), writeCharacteristic);
            this.state = 10;
        }
        this.expectedResponse = 150;
    }

    /**
     * Takes a notification value with its characteristic. fff2 frames go through the state switch,
     * fff3 frames are read as plain event frames, and any other characteristic is ignored. Most
     * fff2 decoders follow one pattern: decrypt with authKey, check codec.verify against the raw
     * frame, and require the two opcode bytes the request used. They then read status byte 2,
     * where 0 is success and anything else goes through mapErrorCode. A frame failing verify or
     * the opcode check mostly reaches no listener.
     */
    @Override
    public void parseResponse(BluetoothGattCharacteristic characteristic, byte[] value) {
        if (logEnabled) HexLogger.log("蓝牙返回", value);
        // HexLogger logs every incoming frame before any decoding when logging is enabled.
        if (characteristic.getUuid().toString().equals("0000fff2-0000-1000-8000-00805f9b34fb")) { // 用户通知
            // 原始返回，解密后的数据放在value里
            byte[] raw = value;
            // raw, set just above, keeps the undecrypted frame, because verify, getPayload and
            // getExtendedPayload need it next to the decrypted array that replaces value. A state
            // with no case below leaves the frame unhandled.
            switch (state) {
                case 10: // 验证身份时的状态
                    if (logEnabled) Log.i("SunLock", "parseResponse: 收到验证身份的回调");
                    // The auth reply is read undecrypted. Success needs both a 20-byte frame and a
                    // result of 0, and result is the code failure listeners receive.
                    int result = codec.getAuthResult(value);
                    // 判断通信结果
                    if (value.length == 20 && result == 0) { // 通信成功
                        // From here on every encrypt and decrypt uses the key codec.getSessionKey
                        // extracts from this reply. authenticated lets later commands skip the
                        // auth packet.
                        authKey = codec.getSessionKey(value); // 更新密钥
                        authenticated = true;
                        // Each case replays the command saved by the public method, using the
                        // fields it stored, and moves state to the decoder for its reply. For
                        // example, getKeyInfo(5, 1, 3, …) before auth leaves expectedResponse 142;
                        // here sendGetKeyInfo(5, 1, 3) goes out and state becomes 42. A pending
                        // code with no case sends nothing and leaves state at 10.
                        switch (expectedResponse) {
                            case 110:
                                this.sendAddAdminRequest();
                                state = 11;
                                break;
                            // sendCalibrateTime already sets state 17; the assignment after it
                            // keeps the same value.
                            case 115:
                                sendCalibrateTime();
                                state = 17;
                                break;
                            case 116:
                                sendGetBattery();
                                state = 18;
                                break;
                            case 119:
                                sendNormalUserOpen();
                                state = 19;
                                break;
                            case 120:
                                sendNormalUserOpen();
                                state = 20;
                                break;
                            case 121:
                                sendEntryCardRequest();
                                state = 21;
                                break;
                            case 122:
                                sendRespondEntryCard();
                                state = 22;
                                break;
                            case 125:
                                sendAddCard();
                                state = 25;
                                break;
                            case 126:
                                sendClearCard();
                                state = 26;
                                break;
                            // Codes 127 and 128 take their values from the timestamp and
                            // openTimeBytes fields. The 1-second variant needs openTimeBytes to
                            // hold at least 8 bytes, or arraycopy throws.
                            case 127:
                                sendOpenDuration1S(timestamp);
                                state = 27;
                                break;
                            case 128:
                                sendOpenDuration100MS(timestamp);
                                state = 28;
                                break;
                            // Code 129 sends pendingDuration as the four-byte big-endian value of
                            // the 07 08 packet.
                            case 129:
                                sendLocationCode(pendingDuration);
                                state = 29;
                                break;
                            case 130:
                                sendReset();
                                state = 30;
                                break;
                            case 131:
                                sendGetLockInfo();
                                state = 31;
                                break;
                            case 132:
                                sendGetLockState();
                                state = 32;
                                break;
                            case 133:
                                sendNormalOpen(normalOpenFlag);
                                state = 33;
                                break;
                            case 134:
                                sendReverseLock(reverseLockFlag);
                                state = 34;
                                break;
                            case 135:
                                sendOpenTone(openToneFlag);
                                state = 35;
                                break;
                            case 136:
                                sendUseState(useState);
                                state = 36;
                                break;
                            case 137:
                                sendAddPassword(passwordFlag, cardFlag, adminFlag, lockPassword);
                                state = 37;
                                break;
                            case 138:
                                sendAddCardMode(addCardModeFlag, passwordFlag, cardFlag, adminFlag);
                                state = 38;
                                break;
                            case 139:
                                sendAddFingerprintMode(fingerprintModeFlag, passwordFlag, cardFlag, adminFlag);
                                state = 39;
                                break;
                            case 140:
                                sendDeleteKey(keyType, keyIndex);
                                state = 40;
                                break;
                            case 141:
                                sendGetKeyCount();
                                state = 41;
                                break;
                            case 142:
                                sendGetKeyInfo(keyIndex, keyProperty, keyQueryCount);
                                state = 42;
                                break;
                            case 143:
                                sendRestoreFactory();
                                state = 43;
                                break;
                            case 144:
                                sendMessageConfirm();
                                state = 44;
                                break;
                            case 145:
                                sendUpdateConnectTime(connectTime);
                                state = 45;
                                break;
                            case 146:
                                sendChangePassword(keyType, oldPassword, newPassword);
                                state = 46;
                                break;
                            case 147:
                                sendAntiLockAlarm(antiAlarmFlag);
                                state = 47;
                                break;
                            case 148:
                                sendGatewayMode(gatewayMode);
                                state = 48;
                                break;
                            case 149:
                                sendGatewaySearch(gatewayStatus);
                                state = 49;
                                break;
                            case 150:
                                sendLockLog();
                                state = 50;
                                break;
                            case 151:
                                sendLockLogOverview();
                                state = 51;
                                break;
                            case 160:
                                sendInitCard(cardIndex);
                                state = 60;
                                break;
                            case 161:
                                sendPartialInitCard(cardIndex, partIndex);
                                state = 61;
                                break;


                        }
                    } else { // 通信失败
                        // On a failed auth, state stays 10 and authenticated stays false, so the
                        // next command starts with a new auth packet. The lock's result code is
                        // passed on as is, without mapErrorCode, with 0, null, empty strings or -1
                        // in the arguments a success would fill.
                        if (logEnabled) Log.i("SunLock", "parseResponse: 身份验证失败");
                        switch (expectedResponse) {
                            case 110:
                                if (resultListener != null) {
                                    resultListener.onResult(result, ErrorCodeMessages.getErrorMessage(result), "", "", null, "", -1);
                                }
                                break;
                            case 120:
                                if (unlockListener != null) {
                                    unlockListener.onResult(result, ErrorCodeMessages.getErrorMessage(result), 0);
                                }
                                break;
                            case 115:
                                if (calibrateTimeListener != null) {
                                    calibrateTimeListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 116:
                                if (batteryListener != null) {
                                    batteryListener.onResult(result, ErrorCodeMessages.getErrorMessage(result), -1);
                                }
                                break;
                            case 121:
                                if (entryCardListener != null) {
                                    entryCardListener.onResult(result, ErrorCodeMessages.getErrorMessage(result), null);
                                }
                                break;
                            case 122:
                                if (entryCardVerifyListener != null) {
                                    entryCardVerifyListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 125:
                                if (addCardListener != null) {
                                    addCardListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 126:
                                if (clearCardListener != null) {
                                    clearCardListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            // Codes 127 and 128 share openDurationListener, so one failure call
                            // covers both.
                            case 127:
                            case 128:
                                if (openDurationListener != null) {
                                    openDurationListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 129:
                                if (locationCodeListener != null) {
                                    locationCodeListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 130:
                                if (resetListener != null) {
                                    resetListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 131:
                                if (lockInfoListener != null) {
                                    lockInfoListener.onResult(result, ErrorCodeMessages.getErrorMessage(result), 0, null, null, 0);
                                }
                                break;
                            case 132:
                                if (lockStateListener != null) {
                                    lockStateListener.onResult(result, ErrorCodeMessages.getErrorMessage(result), 0, 0, 0, 0);
                                }
                                break;
                            case 133:
                                if (normalOpenListener != null) {
                                    normalOpenListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 134:
                                if (reverseLockListener != null) {
                                    reverseLockListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 135:
                                if (openToneListener != null) {
                                    openToneListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 136:
                                if (useStateListener != null) {
                                    useStateListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 147:
                                if (antiAlarmListener != null) {
                                    antiAlarmListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 137:
                                if (passwordListener != null) {
                                    passwordListener.onResult(result, ErrorCodeMessages.getErrorMessage(result), 0);
                                }
                                break;
                            case 138:
                                if (addCardModeListener != null) {
                                    addCardModeListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 139:
                                if (fingerprintModeListener != null) {
                                    fingerprintModeListener.onResult(result, ErrorCodeMessages.getErrorMessage(result), 0);
                                }
                                break;
                            case 140:
                                if (deleteKeyListener != null) {
                                    deleteKeyListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 141:
                                if (keyCountListener != null) {
                                    keyCountListener.onResult(result, ErrorCodeMessages.getErrorMessage(result), 0, 0, 0);
                                }
                                break;
                            case 142:
                                if (keyInfoListener != null) {
                                    keyInfoListener.onResult(result, ErrorCodeMessages.getErrorMessage(result), 0, null);
                                }
                                break;
                            case 143:
                                if (restoreListener != null) {
                                    restoreListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 144:
                                if (messageConfirmListener != null) {
                                    messageConfirmListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 145:
                                if (timeListener != null) {
                                    timeListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 146:
                                if (changePasswordListener != null) {
                                    changePasswordListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 148:
                                if (gatewayListener != null) {
                                    gatewayListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 149:
                                if (gatewaySearchListener != null) {
                                    gatewaySearchListener.onResult(result, ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;
                            case 151:
                                if (logOverviewListener != null) {
                                    logOverviewListener.onResult(result, ErrorCodeMessages.getErrorMessage(result), 0L, 0L);
                                }
                                break;
                            case 150:
                                if (logListener != null) {
                                    logListener.onResult(result, ErrorCodeMessages.getErrorMessage(result), null);
                                }
                                break;
                            // Both init-card variants report an auth failure through
                            // initCardListener.
                            case 160:
                            case 161:
                                if (initCardListener != null) {
                                    initCardListener.onResult(result,ErrorCodeMessages.getErrorMessage(result));
                                }
                                break;

                        }
                    }
                    break;
                // Reply to the add-admin command. After verify and a 02 01 opcode, byte 2 read
                // unsigned decides the outcome: above 0x10 is a failure reported as -100, anything
                // else is success. So 0x12 fails and 0x03 succeeds. A verified frame with another
                // opcode reaches no listener.
                case 11: // 解绑和绑定设备 结果返回
                    if (logEnabled) Log.i("SunLock", "parseResponse: 收到添加管理员之后的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check 成功");
                        if (value[0] == (byte) 0x02 && value[1] == (byte) 0x01) { // 绑定或者解绑指令返回
                            if ((value[2] & 0xFF) > 0x10) { // 绑定失败
                                notifyFailure(-100);
                                if (logEnabled) Log.i("SunLock", "绑定失败");
                            } else { // 绑定成功
                                if (logEnabled) Log.i("SunLock", "绑定成功");
                                // In admin mode the bind request is queued and the payload and
                                // decrypted frame are kept for the final report in state 118.
                                // State 117 then waits for the 05 01 answer.
                                if (adminMode){
                                    sendBindRequest();
                                    bindResult = codec.getPayload(raw, value);
                                    bindResponse = value;
                                    this.state = 117;
                                }else {
                                    // Outside admin mode the result is reported now with the
                                    // payload and status byte. sendCalibrateTime then queues a
                                    // time sync and sets state 17, so the next fff2 frame is
                                    // decoded as a time reply for calibrateTimeListener.
                                    if (resultListener != null)
                                        resultListener.onResult(0, ErrorCodeMessages.getErrorMessage(0), "", "", codec.getPayload(raw, value), "", value[2]);
                                    sendCalibrateTime();
                                }
                            }
                        }
                        break;
                    } else { // 校验值出错
                        // Reaches resultListener because state is still 11, one of the states
                        // notifyFailure accepts.
                        notifyFailure(-115);
                    }
                    break;
                // Second bind step. A verified 05 01 reply yields session key A from the payload
                // and triggers sendSessionKey. Any other opcode reports -117 through
                // notifyFailure. A frame failing verify is dropped and state stays 117.
                case 117: // Step 2: Get session key A
                    value = codec.decrypt(value, authKey);

                    if (codec.verify(raw, value)) { // Verify message integrity
                        if (value[0] == (byte) 0x05 && value[1] == (byte) 0x01) {
                            // Extract session key A
                            sessionKeyA = codec.getPayload(raw, value);

                            // Send session key confirmation
                            sendSessionKey();
                            this.state = 118;
                        } else {
                            notifyFailure(-117);
                        }
                    }
                    break;
                // Final bind step. A verified 05 02 reply yields key B. resultListener gets status
                // 0, the state-11 payload, keys A and B merged by codec.merge as a hex string, and
                // byte 2 of the state-11 reply. State stays 118 afterwards, so a further fff2
                // frame before the next command is decoded here again.
                case 118: // Step 3: Get final session key B
                    value = codec.decrypt(value, authKey);
                    if (codec.verify(raw, value)) {
                        if (value[0] == (byte) 0x05 && value[1] == (byte) 0x02) {
                            // Extract session key B
                            sessionKeyB = codec.getPayload(raw, value);
                            if (resultListener != null) {
                                resultListener.onResult(0, ErrorCodeMessages.getErrorMessage(0), "", "", bindResult, ByteUtil.toHexString(codec.merge(sessionKeyA, sessionKeyB)), bindResponse[2]);
                            }
                        } else {
                            notifyFailure(-117);
                        }
                    }
                    break;
                // Template for the simple decoders that follow: decrypt, verify against raw, match
                // 03 01, then check status byte 2. 0 reports success. Any other status goes
                // through mapErrorCode, so 0x05 reaches the listener as -104 with its message.
                case 17: // 校验时间的回调
                    if (logEnabled)
                        Log.i("SunLock", "parseResponse: 收到校验时间的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check 成功");
                        if (value[0] == (byte) 0x03 && value[1] == (byte) 0x01) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (calibrateTimeListener != null) {
                                    calibrateTimeListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (calibrateTimeListener != null) {
                                    calibrateTimeListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects 01 04. On success byte 3 is passed as the battery level; on failure -1
                // is passed for it.
                case 18: // 获取电量的回调
                    if (logEnabled)
                        Log.i("SunLock", "parseResponse: 收到获取电量的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check 成功");
                        if (value[0] == (byte) 0x01 && value[1] == (byte) 0x04) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (batteryListener != null) {
                                    batteryListener.onResult(0, ErrorCodeMessages.getErrorMessage(0), value[3]);
                                }
                            } else { // 失败
                                if (batteryListener != null) {
                                    batteryListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), -1);
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects 01 01, the same opcode pair the unlock request uses. The third argument
                // is 0 for success and failure alike.
                case 20:
                    if (logEnabled)
                        Log.i("SunLock", "parseResponse: 收到普通用户开门的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check6 成功");
                        if (value[0] == (byte) 0x01 && value[1] == (byte) 0x01) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (unlockListener != null)
                                    unlockListener.onResult(0, ErrorCodeMessages.getErrorMessage(0), 0);
                            } else { // 失败
                                if (unlockListener != null)
                                    unlockListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), 0);
                            }
                        }
                        break;
                    }
                    break;
                // Expects 08 02. Success passes codec.getPayload(raw, value) to the listener;
                // failure passes null.
                case 21: // 请求进入发卡模式的回调
                    if (logEnabled)
                        Log.i("SunLock", "requestEntryCard: 收到请求进入发卡模式的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check7 成功");
                        if (value[0] == (byte) 0x08 && value[1] == (byte) 0x02) { // 进入发卡模式操作
                            if (value[2] == (byte) 0x00) { // 成功
                                if (entryCardListener != null) {
                                    entryCardListener.onResult(0, ErrorCodeMessages.getErrorMessage(0), codec.getPayload(raw, value));
                                }
                            } else { // 失败
                                if (entryCardListener != null) {
                                    entryCardListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), null);
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects 08 03, matching the opcode sendRespondEntryCard writes.
                case 22: // 验证发卡模式的回调
                    if (logEnabled)
                        Log.i("SunLock", "responseEntryCard: 收到验证发卡模式的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check8 成功");
                        if (value[0] == (byte) 0x08 && value[1] == (byte) 0x03) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (entryCardVerifyListener != null) {
                                    entryCardVerifyListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (entryCardVerifyListener != null) {
                                    entryCardVerifyListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects 07 04, the same opcode states 24 and 45 check. The state, not the frame,
                // therefore decides which request a 07 04 reply belongs to; all three report to
                // timeListener.
                case 23:
                    if (logEnabled) Log.i("SunLock", "parseResponse: 修改10s时间");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check9 成功");
                        if (value[0] == (byte) 0x07 && value[1] == (byte) 0x04) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (timeListener != null) {
                                    timeListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (timeListener != null) {
                                    timeListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Same decoding as state 23, reached after the 240-second time command.
                case 24:
                    if (logEnabled) Log.i("SunLock", "parseResponse: 修改240s时间");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check10 成功");
                        if (value[0] == (byte) 0x07 && value[1] == (byte) 0x04) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (timeListener != null) {
                                    timeListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (timeListener != null) {
                                    timeListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects 08 07, matching the opcode sendAddCard writes.
                case 25:
                    if (logEnabled) Log.i("SunLock", "addCard: 发卡的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check11 成功");
                        if (value[0] == (byte) 0x08 && value[1] == (byte) 0x07) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (addCardListener != null) {
                                    addCardListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (addCardListener != null) {
                                    addCardListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects 08 06 and reports to clearCardListener.
                case 26:
                    if (logEnabled) Log.i("SunLock", "clearCard: 清空卡的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check12 成功");
                        if (value[0] == (byte) 0x08 && value[1] == (byte) 0x06) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (clearCardListener != null) {
                                    clearCardListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (clearCardListener != null) {
                                    clearCardListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects 07 05, the opcode of the 1-second open-duration packet, and reports to
                // openDurationListener.
                case 27:
                    if (logEnabled)
                        Log.i("SunLock", "openLockDuration1S: 开锁持续1s的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check13 成功");
                        if (value[0] == (byte) 0x07 && value[1] == (byte) 0x05) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (openDurationListener != null) {
                                    openDurationListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (openDurationListener != null) {
                                    openDurationListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects 07 07, the opcode of the 100-millisecond open-duration packet, and
                // reports to the same openDurationListener.
                case 28:
                    if (logEnabled)
                        Log.i("SunLock", "openLockDuration100MS: 开锁持续100ms的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check14 成功");
                        if (value[0] == (byte) 0x07 && value[1] == (byte) 0x07) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (openDurationListener != null) {
                                    openDurationListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (openDurationListener != null) {
                                    openDurationListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects 07 08, matching sendLocationCode.
                case 29:
                    if (logEnabled)
                        Log.i("SunLock", "locationCode: 更改地址编号的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check15 成功");
                        if (value[0] == (byte) 0x07 && value[1] == (byte) 0x08) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (locationCodeListener != null) {
                                    locationCodeListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (locationCodeListener != null) {
                                    locationCodeListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects 07 0B and reports to resetListener.
                case 30:
                    if (logEnabled)
                        Log.i("SunLock", "reset: 重启");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check16 成功");
                        if (value[0] == (byte) 0x07 && value[1] == (byte) 0x0B) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (resetListener != null) {
                                    resetListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (resetListener != null) {
                                    resetListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // On success, bytes 3 and 4 give the model through ByteUtil.toInt. Bytes 5 to 6
                // and 7 to 8 give the hardware and software versions, and byte 9 read unsigned
                // gives the power value. modelBytes is reused as the buffer for all three 2-byte
                // reads.
                case 31:
                    if (logEnabled)
                        Log.i("SunLock", "getLockInfo: 获取锁设备信息的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check17 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x01) { // 获取锁设备信息操作
                            if (value[2] == (byte) 0x00) { // 成功
                                byte[] modelBytes = new byte[2];
                                System.arraycopy(value, 3, modelBytes, 0, 2);
                                int model = ByteUtil.toInt(modelBytes);
                                System.arraycopy(value, 5, modelBytes, 0, 2);
                                String vh = ByteUtil.toDigitString(modelBytes);
                                StringBuilder hardwareVersion = new StringBuilder("");
                                for (int i = 0; i < vh.length(); i++) {
                                    hardwareVersion.append(vh.charAt(i)).append(".");
                                }
                                String hardwareVersion2 = hardwareVersion.substring(0, hardwareVersion.length() - 1);
                                System.arraycopy(value, 7, modelBytes, 0, 2);
                                vh = ByteUtil.toDigitString(modelBytes);
                                StringBuilder softwareVersion = new StringBuilder("");
                                for (int i = 0; i < vh.length(); i++) {
                                    softwareVersion.append(vh.charAt(i)).append(".");
                                }
                                String softwareVersion2 = softwareVersion.substring(0, softwareVersion.length() - 1);
                                int power = value[9] & 0xFF;
                                if (lockInfoListener != null) {
                                    lockInfoListener.onResult(0, ErrorCodeMessages.getErrorMessage(0), model,
                                            hardwareVersion2, softwareVersion2, power);
                                }
                            } else { // 失败
                                if (lockInfoListener != null) {
                                    lockInfoListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), 0, null, null, 0);
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 02. Bytes 3 to 6, read unsigned, go to the listener in that order.
                // The local lockTime hides the field only inside this block.
                case 32:
                    if (logEnabled)
                        Log.i("SunLock", "getLockState: 获取锁设备状态的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check18 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x02) {
                            if (value[2] == (byte) 0x00) { // 成功
                                final int lockStatus = value[3] & 0xFF;
                                final int lockalarm = value[4] & 0xFF;
                                final int lockTime = value[5] & 0xFF;
                                final int lockVolume = value[6] & 0xFF;
                                if (lockStateListener != null) {
                                    lockStateListener.onResult(0, ErrorCodeMessages.getErrorMessage(0), lockStatus, lockalarm, lockTime, lockVolume);
                                }
                            } else { // 失败
                                if (lockStateListener != null) {
                                    lockStateListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), 0, 0, 0, 0);
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 03, the opcode sendNormalOpen writes.
                case 33:
                    if (logEnabled)
                        Log.i("SunLock", "changeNormalOpen: 激活/取消常开的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check19 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x03) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (normalOpenListener != null) {
                                    normalOpenListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (normalOpenListener != null) {
                                    normalOpenListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 04, the opcode sendReverseLock writes.
                case 34:
                    if (logEnabled)
                        Log.i("SunLock", "changeElectronicReverseLock: 激活/取消app电子锁定的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check20 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x04) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (reverseLockListener != null) {
                                    reverseLockListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (reverseLockListener != null) {
                                    reverseLockListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 05, the opcode sendOpenTone writes.
                case 35:
                    if (logEnabled)
                        Log.i("SunLock", "changeOpenTone: 设置开锁提示音的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check21 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x05) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (openToneListener != null) {
                                    openToneListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (openToneListener != null) {
                                    openToneListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 06, the opcode sendUseState writes.
                case 36:
                    if (logEnabled)
                        Log.i("SunLock", "changeLockUseState: 修改锁的使用状态的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check22 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x06) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (useStateListener != null) {
                                    useStateListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (useStateListener != null) {
                                    useStateListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 12, the opcode sendAntiLockAlarm writes.
                case 47:
                    if (logEnabled)
                        Log.i("SunLock", "changeAntiLockAlarm: 打开/关闭防撬报警的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check33 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x12) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (antiAlarmListener != null) {
                                    antiAlarmListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (antiAlarmListener != null) {
                                    antiAlarmListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 07. Success reports the key id from byte 3 read unsigned; failure
                // reports 0 for it.
                case 37:
                    if (logEnabled)
                        Log.i("SunLock", "addLockPassword: 添加密码的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check23 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x07) {
                            if (value[2] == (byte) 0x00) { // 成功
                                final int keyId = value[3] & 0xFF;
                                if (passwordListener != null) {
                                    passwordListener.onResult(0, ErrorCodeMessages.getErrorMessage(0), keyId);
                                }
                            } else { // 失败
                                if (passwordListener != null) {
                                    passwordListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), 0);
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 08, the opcode sendAddCardMode writes.
                case 38:
                    if (logEnabled)
                        Log.i("SunLock", "changeAddCardMode: 进入/退出添加卡模式的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check24 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x08) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (addCardModeListener != null) {
                                    addCardModeListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (addCardModeListener != null) {
                                    addCardModeListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 09. Like state 37, success carries a key id in byte 3.
                case 39:
                    if (logEnabled)
                        Log.i("SunLock", "changeAddFingerprintManagement: 进入/退出添加指纹管理的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check25 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x09) {
                            if (value[2] == (byte) 0x00) { // 成功
                                final int keyId = value[3] & 0xFF;
                                if (fingerprintModeListener != null) {
                                    fingerprintModeListener.onResult(0, ErrorCodeMessages.getErrorMessage(0), keyId);
                                }
                            } else { // 失败
                                if (fingerprintModeListener != null) {
                                    fingerprintModeListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), 0);
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 0A, the opcode sendDeleteKey writes.
                case 40:
                    if (logEnabled)
                        Log.i("SunLock", "deleteKey: 删除钥匙的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check26 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x0A) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (deleteKeyListener != null) {
                                    deleteKeyListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (deleteKeyListener != null) {
                                    deleteKeyListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 0B. Bytes 3, 4 and 5 read unsigned are passed as the three counts in
                // that order; failure passes zeros.
                case 41:
                    if (logEnabled)
                        Log.i("SunLock", "getKeyCount: 获取钥匙数量的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check27 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x0B) {
                            if (value[2] == (byte) 0x00) { // 成功
                                final int cardCount = value[3] & 0xFF;
                                final int pwdCount = value[4] & 0xFF;
                                final int fpCount = value[5] & 0xFF;
                                if (keyCountListener != null) {
                                    keyCountListener.onResult(0, ErrorCodeMessages.getErrorMessage(0), cardCount, pwdCount, fpCount);
                                }
                            } else { // 失败
                                if (keyCountListener != null) {
                                    keyCountListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), 0, 0, 0);
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 0C. The key list comes from codec.getExtendedPayload: its byte 0 is
                // the total key count, followed by pairs of key code and property bytes.
                case 42:
                    if (logEnabled)
                        Log.i("SunLock", "getKeyInfo: 获取钥匙详细信息的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check28 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x0C) {
                            if (value[2] == (byte) 0x00) { // 成功
                                byte[] b1 = codec.getExtendedPayload(raw, value);
                                if (logEnabled) HexLogger.log("钥匙详情解析后==", b1);
                                final int allKeyCount = b1[0] & 0xFF;
                                byte[] keyList;
                                // Only min(keyQueryCount, allKeyCount) pairs are taken. With 3
                                // keys stored and a query for 5, bytes 1 to 6 are copied, giving
                                // three entries. With 10 stored and 2 requested, bytes 1 to 4 are
                                // copied.
                                if (keyQueryCount > allKeyCount) {
                                    keyList = Arrays.copyOfRange(b1, 1, allKeyCount*2+1);
                                } else {
                                    keyList = Arrays.copyOfRange(b1, 1, keyQueryCount*2+1);
                                }
                                if (logEnabled) HexLogger.log("查询钥匙返回==", keyList);
                                List<KeyInfo> keyInfos = new ArrayList<>();
                                KeyInfo keyInfo;
                                int tempInt = 0;
                                // Even positions hold a key code that waits in tempInt; the next
                                // odd position supplies the property and completes one KeyInfo. A
                                // KeyInfo is created on every pass, but only odd passes add one,
                                // so the list holds half as many entries as copied bytes.
                                for (int i = 0; i < keyList.length; i++) {
                                    keyInfo = new KeyInfo();
                                    if (i % 2 == 0) { // 这是pwdCode
                                        tempInt = keyList[i] & 0xFF;
                                    } else {
                                        int keyProperty = keyList[i] & 0xFF;
                                        keyInfo.setKeyCode(tempInt);
                                        keyInfo.setKeyProperty(keyProperty);
                                        keyInfos.add(keyInfo);
                                    }
                                }
                                if (keyInfoListener != null) {
                                    keyInfoListener.onResult(0, ErrorCodeMessages.getErrorMessage(0), allKeyCount, keyInfos);
                                }
                            } else { // 失败
                                if (keyInfoListener != null) {
                                    keyInfoListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), 0, null);
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 0D, the opcode sendRestoreFactory writes.
                case 43:
                    if (logEnabled)
                        Log.i("SunLock", "restoreFactorySetting: 恢复出厂设置的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check29 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x0D) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (restoreListener != null) {
                                    restoreListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (restoreListener != null) {
                                    restoreListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 0E, the opcode sendMessageConfirm writes.
                case 44:
                    if (logEnabled)
                        Log.i("SunLock", "messageConfirm: app收到通知消息的确认的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check30 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x0E) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (messageConfirmListener != null) {
                                    messageConfirmListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (messageConfirmListener != null) {
                                    messageConfirmListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects 07 04 again, the same opcode states 23 and 24 accept, and reports to the
                // shared timeListener.
                case 45:
                    if (logEnabled)
                        Log.i("SunLock", "updateTime: 修改断开连接时间的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check31 成功");
                        if (value[0] == (byte) 0x07 && value[1] == (byte) 0x04) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (timeListener != null) {
                                    timeListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (timeListener != null) {
                                    timeListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 11, the opcode sendChangePassword writes.
                case 46:
                    if (logEnabled)
                        Log.i("SunLock", "changePassword: 修改密码的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check32 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x11) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (changePasswordListener != null) {
                                    changePasswordListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (changePasswordListener != null) {
                                    changePasswordListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 13 and reports to gatewayListener.
                case 48:
                    if (logEnabled)
                        Log.i("SunLock", "enableAddGateway: 使设备进入可被网关添加模式的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check34 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x13) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (gatewayListener != null) {
                                    gatewayListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (gatewayListener != null) {
                                    gatewayListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F5 14 and reports to gatewaySearchListener.
                case 49:
                    if (logEnabled)
                        Log.i("SunLock", "enableAddGateway: 使网关进入搜索状态的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check35 成功");
                        if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x14) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (gatewaySearchListener != null) {
                                    gatewaySearchListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (gatewaySearchListener != null) {
                                    gatewaySearchListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F7 01. b1 is the decrypted frame joined by codec.merge with raw bytes 16
                // to 19. Fields are then read by offset: byte 3 is the log type, and bytes 4 to 7
                // are the time through ByteUtil.toLong.
                case 50:
                    if (logEnabled)
                        Log.i("SunLock", "getLockLog: 获取锁日志的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check36 成功");
                        if (value[0] == (byte) 0xF7 && value[1] == (byte) 0x01) {
                            if (value[2] == (byte) 0x00) { // 成功
                                byte[] b1 = codec.merge(value, Arrays.copyOfRange(raw, 16, 20));
                                LockLog lockLog = new LockLog();
                                lockLog.logType = ByteUtil.toInt(new byte[]{b1[3]});
                                byte[] time = new byte[4];
                                System.arraycopy(b1, 4, time, 0, 4);
                                lockLog.logTime = ByteUtil.toLong(time);
                                // Types 0 and 2 share one layout: byte 8 key code, byte 9 key
                                // type, byte 10 battery for type 0 or key operation for type 2,
                                // byte 11 password length, and bytes 12 to 17 the password text.
                                // Type 1 carries only an error code in byte 8. Any other type
                                // leaves these fields unset.
                                if (b1[3] == 0x00) {
                                    lockLog.keyCode = ByteUtil.toInt(new byte[]{b1[8]});
                                    lockLog.keyType = ByteUtil.toInt(new byte[]{b1[9]});
                                    lockLog.battery = ByteUtil.toInt(new byte[]{b1[10]});
                                    lockLog.privatePwdLength = ByteUtil.toInt(new byte[]{b1[11]});
                                    byte[] keyCode = new byte[6];
                                    System.arraycopy(b1, 12, keyCode, 0, 6);
                                    // new String decodes the six bytes with the platform default
                                    // charset.
                                    String keystr = new String(keyCode);
                                    // A length under 12 keeps that many leading characters,
                                    // clamped to 0 and to the string length: length 4 keeps four
                                    // characters, length 9 keeps all six. A length of 12 or more
                                    // keeps the whole string.
                                    if (lockLog.privatePwdLength < 12) {
                                        lockLog.privatePwd = keystr.substring(0, Math.max(0, Math.min(lockLog.privatePwdLength, keystr.length())));
                                    } else {
                                        lockLog.privatePwd = keystr;
                                    }

                                } else if (b1[3] == 0x01) {
                                    lockLog.errorCode = ByteUtil.toInt(new byte[]{b1[8]});
                                } else if (b1[3] == 0x02) {
                                    lockLog.keyCode = ByteUtil.toInt(new byte[]{b1[8]});
                                    lockLog.keyType = ByteUtil.toInt(new byte[]{b1[9]});
                                    lockLog.keyOperation = ByteUtil.toInt(new byte[]{b1[10]});
                                    lockLog.privatePwdLength = ByteUtil.toInt(new byte[]{b1[11]});
                                    byte[] keyCode = new byte[6];
                                    System.arraycopy(b1, 12, keyCode, 0, 6);
                                    String keystr = new String(keyCode);
                                    if (lockLog.privatePwdLength < 12) {
                                        lockLog.privatePwd = keystr.substring(0, Math.max(0, Math.min(lockLog.privatePwdLength, keystr.length())));
                                    } else {
                                        lockLog.privatePwd = keystr;
                                    }
                                }
                                if (logListener != null) {
                                    logListener.onResult(0, ErrorCodeMessages.getErrorMessage(0), lockLog);
                                }
                            } else { // 失败
                                if (logListener != null) {
                                    logListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), null);
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects F7 00. The start time comes from bytes 3 to 6 and the end time from
                // bytes 7 to 10, both through ByteUtil.toLong. Failure reports 0L for both.
                case 51:
                    if (logEnabled)
                        Log.i("SunLock", "getLockLogOverview: 获取锁日志概览的回调");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check37 成功");
                        if (value[0] == (byte) 0xF7 && value[1] == (byte) 0x00) {
                            if (value[2] == (byte) 0x00) { // 成功
                                byte[] startTimeB = new byte[4];
                                System.arraycopy(value, 3, startTimeB, 0, 4);
                                final long startTime = ByteUtil.toLong(startTimeB);
                                byte[] endTimeB = new byte[4];
                                System.arraycopy(value, 7, endTimeB, 0, 4);
                                final long endTime = ByteUtil.toLong(endTimeB);
                                if (logOverviewListener != null) {
                                    logOverviewListener.onResult(0, ErrorCodeMessages.getErrorMessage(0), startTime, endTime);
                                }
                            } else { // 失败
                                if (logOverviewListener != null) {
                                    logOverviewListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), 0L, 0L);
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects 08 05, the opcode sendInitCard writes.
                case 60:
                    if (logEnabled)
                        Log.i("SunLock", "initCard: 初始化卡");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check36 成功");
                        if (value[0] == (byte) 0x08 && value[1] == (byte) 0x05) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (initCardListener != null) {
                                    initCardListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (initCardListener != null) {
                                    initCardListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
                // Expects 08 11, the opcode sendPartialInitCard writes.
                case 61:
                    if (logEnabled)
                        Log.i("SunLock", "initCardPartly: 部分初始化卡");
                    value = codec.decrypt(value, authKey); // 解密一下
                    if (logEnabled) HexLogger.log("蓝牙返回--解析后", value);
                    if (codec.verify(raw, value)) { // 判断结果里面的消息验证码
                        if (logEnabled) Log.i("SunLock", "check37 成功");
                        if (value[0] == (byte) 0x08 && value[1] == (byte) 0x11) {
                            if (value[2] == (byte) 0x00) { // 成功
                                if (initCardListener != null) {
                                    initCardListener.onResult(0, ErrorCodeMessages.getErrorMessage(0));
                                }
                            } else { // 失败
                                if (initCardListener != null) {
                                    initCardListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])));
                                }
                            }
                        }
                        break;
                    }
                    break;
            }
        } else if (characteristic.getUuid().toString().equals("0000fff3-0000-1000-8000-00805f9b34fb")) {
            // Event frames on fff3 are used as received, with no decrypt or verify, and only when
            // exactly 20 bytes long. The four checks below are separate ifs, so each frame is
            // tested against all of them. Fingerprint, card and status events use F5 0F, F5 10 and
            // F5 15; card-status frames start with 08.
            if (logEnabled) HexLogger.log("蓝牙返回--status", value);
            if (value.length == 20) {
                // Fingerprint event with status 0: subtype 0 saves the frame head for
                // messageConfirm and reports key code byte 4 and index byte 5. Subtypes 1 to 3
                // report -14 to -16 with key code -1, and other subtypes report nothing. A
                // non-zero status goes through mapErrorCode with 0 and 0.
                if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x0F) {
                    if (value[2] == (byte) 0x00) {
                        final int keyCode = value[4] & 0xFF;
                        final int index = value[5] & 0xFF;
                        switch (value[3]) {
                            case 0x00:
                                deviceInfo = Arrays.copyOfRange(value, 0, 12);
                                if (fingerprintNotify != null) {
                                    fingerprintNotify.onNotify(0, CardErrorMessages.getCardErrorMessage(0), keyCode, index);
                                }
                                break;
                            case 0x01:
                                if (fingerprintNotify != null) {
                                    fingerprintNotify.onNotify(-14, CardErrorMessages.getCardErrorMessage(-14), -1, index);
                                }
                                break;
                            case 0x02:
                                if (fingerprintNotify != null) {
                                    fingerprintNotify.onNotify(-15, CardErrorMessages.getCardErrorMessage(-15), -1, index);
                                }
                                break;
                            case 0x03:
                                if (fingerprintNotify != null) {
                                    fingerprintNotify.onNotify(-16, CardErrorMessages.getCardErrorMessage(-16), -1, index);
                                }
                                break;
                        }
                    } else {
                        if (fingerprintNotify != null) {
                            fingerprintNotify.onNotify(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), 0, 0);
                        }
                    }
                }
                // Card event with status 0: subtype 0 saves the frame head and reports key code
                // byte 4. Subtypes 1 to 5 map to -17 to -21 with key code -1. A non-zero status
                // goes through mapErrorCode.
                if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x10) {
                    if (value[2] == (byte) 0x00) {
                        final int keyCode = value[4] & 0xFF;
                        switch (value[3]) {
                            case 0x00:
                                deviceInfo = Arrays.copyOfRange(value, 0, 12);
                                if (cardNotify != null) {
                                    cardNotify.onNotify(0, ErrorCodeMessages.getErrorMessage(0), keyCode);
                                }
                                break;
                            case 0x01:
                                if (cardNotify != null) {
                                    cardNotify.onNotify(-17, CardErrorMessages.getCardErrorMessage(-17), -1);
                                }
                                break;
                            case 0x02:
                                if (cardNotify != null) {
                                    cardNotify.onNotify(-18, CardErrorMessages.getCardErrorMessage(-18), -1);
                                }
                                break;
                            case 0x03:
                                if (cardNotify != null) {
                                    cardNotify.onNotify(-19, CardErrorMessages.getCardErrorMessage(-19), -1);
                                }
                                break;
                            case 0x04:
                                if (cardNotify != null) {
                                    cardNotify.onNotify(-20, CardErrorMessages.getCardErrorMessage(-20), -1);
                                }
                                break;
                            case 0x05:
                                if (cardNotify != null) {
                                    cardNotify.onNotify(-21, CardErrorMessages.getCardErrorMessage(-21), -1);
                                }
                                break;
                        }
                    } else {
                        if (cardNotify != null) {
                            cardNotify.onNotify(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), 0);
                        }
                    }
                }
                // Status event: the frame head is saved for every subtype, before the switch.
                // Bytes 4 to 9 and 12 to 17 become two digit strings through
                // ByteUtil.toDigitString, reusing one 6-byte buffer. Subtypes 0 to 3 report 0,
                // -22, -23 and -24. A non-zero status reports nothing.
                if (value[0] == (byte) 0xF5 && value[1] == (byte) 0x15) {
                    if (value[2] == (byte) 0x00) {
                        deviceInfo = Arrays.copyOfRange(value, 0, 12);
                        byte[] madeTimeB = new byte[6];
                        System.arraycopy(value, 4, madeTimeB, 0, 6);
                        final String madeTime = ByteUtil.toDigitString(madeTimeB);
                        System.arraycopy(value, 12, madeTimeB, 0, 6);
                        final String activeTime = ByteUtil.toDigitString(madeTimeB);
                        switch (value[3]) {
                            case 0x00:
                                if (statusNotify != null) {
                                    statusNotify.onNotify(0, ErrorCodeMessages.getErrorMessage(0), madeTime, activeTime);
                                }
                                break;
                            case 0x01:
                                if (statusNotify != null) {
                                    statusNotify.onNotify(-22, ErrorCodeMessages.getErrorMessage(-22), madeTime, activeTime);
                                }
                                break;
                            case 0x02:
                                if (statusNotify != null) {
                                    statusNotify.onNotify(-23, ErrorCodeMessages.getErrorMessage(-23), madeTime, activeTime);
                                }
                                break;
                            case 0x03:
                                if (statusNotify != null) {
                                    statusNotify.onNotify(-24, ErrorCodeMessages.getErrorMessage(-24), madeTime, activeTime);
                                }
                                break;
                        }
                    }
                }
                // With second byte 04 and status 0, subtypes 0 to 2 report -11 to -13 with no
                // data. Subtype 3 adds the card code from bytes 4 to 7 and index byte 8 (-25).
                // Subtype 4 passes bytes 4 to 5 as the last argument (-26). Subtype 5 passes code,
                // index, bytes 9 to 10 and bytes 11 to 12 (-27). Every other 08 frame goes to the
                // else branch; for example, 08 04 03 reports mapErrorCode(0x03), which is -102.
                if (value[0] == (byte) 0x08) {
                    if (value[1] == (byte) 0x04 && value[2] == 0x00) {
                        switch (value[3]) {
                            case 0x00:
                                if (cardStatusListener != null) {
                                    cardStatusListener.onResult(-11, CardErrorMessages.getCardErrorMessage(-11), 0, 0, null, null);
                                }
                                break;
                            case 0x01:
                                if (cardStatusListener != null) {
                                    cardStatusListener.onResult(-12, CardErrorMessages.getCardErrorMessage(-12), 0, 0, null, null);
                                }
                                break;
                            case 0x02:
                                if (cardStatusListener != null) {
                                    cardStatusListener.onResult(-13, CardErrorMessages.getCardErrorMessage(-13), 0, 0, null, null);
                                }
                                break;
                            case 0x03:
                                final int cardCode1 = ByteUtil.toInt(Arrays.copyOfRange(value, 4, 8));
                                final int cardIndex1 = value[8] & 0xFF;
                                if (cardStatusListener != null) {
                                    cardStatusListener.onResult(-25, CardErrorMessages.getCardErrorMessage(-25), cardCode1, cardIndex1, null, null);
                                }
                                break;
                            case 0x04:
                                byte[] partPositionB = Arrays.copyOfRange(value, 4, 6);
                                if (cardStatusListener != null) {
                                    cardStatusListener.onResult(-26, CardErrorMessages.getCardErrorMessage(-26), 0, 0, null, partPositionB);
                                }
                                break;
                            case 0x05:
                                final int cardCode = ByteUtil.toInt(Arrays.copyOfRange(value, 4, 8));
                                final int cardIndex = value[8] & 0xFF;
                                byte[] startPositionB = Arrays.copyOfRange(value, 9, 11);
                                byte[] endPositionB = Arrays.copyOfRange(value, 11, 13);
                                if (cardStatusListener != null) {
                                    cardStatusListener.onResult(-27, CardErrorMessages.getCardErrorMessage(-27), cardCode, cardIndex, startPositionB, endPositionB);
                                }
                                break;
                        }
                    } else {
                        if (cardStatusListener != null) {
                            cardStatusListener.onResult(mapErrorCode(value[2]), ErrorCodeMessages.getErrorMessage(mapErrorCode(value[2])), 0, 0, null, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only clears the flag; authKey, state and the send queue are left as they are. The next
     * command method therefore sends an auth packet, and its success replaces authKey.
     */
    @Override
    public void resetAuthentication() {
        this.authenticated = false;
    }

    /**
     * Has to be called each time a characteristic write finishes. It clears sending and starts the
     * next queued packet. Without it, sending stays true after the first accepted write and every
     * later packet only waits. The packet is taken off the queue before writing, so a false return
     * from writeCharacteristic is not retried and leaves sending false, letting the next
     * enqueueSend write directly.
     */
    public void onWriteComplete() {
        if (logEnabled) Log.i("SunLock", "appendSendData: 发送完成");
        sending = false;
        if (gatt != null && sendQueue.size() > 0) {
            final Pair<BluetoothGattCharacteristic, byte[]> p = sendQueue.poll();
            final BluetoothGattCharacteristic characteristic = p.first;
            characteristic.setValue(p.second);
            boolean result = gatt.writeCharacteristic(characteristic);
            if (logEnabled) Log.i("SunLock", "appendSendData: 写入数据成功" + result);
            if (logEnabled) HexLogger.log("appendSendData 准备写入数据：", p.second);
            sending = result;
        }
    }

    /**
     * Starts a write only when none is in flight; otherwise the packet waits for onWriteComplete.
     * With gatt still null nothing is sent, and packets stay queued until a later flush or
     * onWriteComplete finds a gatt.
     */
    private void flushSendQueue() {
        if (!sending) {
            if (gatt != null && sendQueue.size() > 0) {
                if (logEnabled) Log.i("SunLock", "send: 直接写入");
                final Pair<BluetoothGattCharacteristic, byte[]> p = sendQueue.poll();
                final BluetoothGattCharacteristic characteristic = p.first;
                // setValue just before writeCharacteristic loads the bytes into the characteristic
                // object that the write sends.
                characteristic.setValue(p.second);
                if (logEnabled) HexLogger.log("send 准备写入数据：", p.second);
                boolean result = gatt.writeCharacteristic(characteristic);
                if (logEnabled) Log.i("SunLock", "send: 写入数据成功" + result);
                sending = result;
            }
        } else {
            if (logEnabled) Log.i("SunLock", "send: 推迟发送");
        }
    }

    /**
     * 接受数据接口，将接受到的数据放到发送数据队列
     *
     * @param target 特征值
     * @param data   数据
     */
    void enqueueSend(byte[] data, BluetoothGattCharacteristic target) {
        if (logEnabled) Log.i("SunLock", "sendBytes: 准备写入数据");
        // The target travels with the bytes, so a queued packet goes to the characteristic chosen
        // when it was queued. offer appends at the tail, which keeps send order equal to call
        // order.
        final Pair<BluetoothGattCharacteristic, byte[]> d2a = new Pair<>(target, data);
        sendQueue.offer(d2a);
        flushSendQueue();
    }

    /**
     * Reports a failure code to resultListener only during the add-admin and bind steps (states
     * 11, 117 and 118), with empty strings, a null payload and -1 as the last argument. In any
     * other state the call does nothing.
     */
    void notifyFailure(int code) {
        // 只在绑定/解绑阶段通知失败
        if ((this.state == 11 || this.state == 117 || this.state == 118) && this.resultListener != null) {
            this.resultListener.onResult(code, ErrorCodeMessages.getErrorMessage(code), "", "", null, "", -1);
        }
    }

    /**
     * Encrypts the fixed LockCommands.CMD_NORMAL_USER_OPEN with the session key. The lock answers
     * with 01 01, decoded in state 20.
     */
    private void sendNormalUserOpen() {
        enqueueSend(codec.encrypt(LockCommands.CMD_NORMAL_USER_OPEN, authKey), writeCharacteristic);
    }

    /**
     * 发送添加管理员命令
     */
    private void sendAddAdminRequest() {
        // 发送添加管理员的命令
        enqueueSend(codec.encrypt(LockCommands.CMD_ADD_ADMIN, authKey), writeCharacteristic);
    }

    /**
     * The fixed LockCommands.CMD_GET_BATTERY, answered by 01 04 in state 18.
     */
    void sendGetBattery() {
        // 获取电量
        enqueueSend(codec.encrypt(LockCommands.CMD_GET_BATTERY, authKey), writeCharacteristic);
    }

    /**
     * The fixed LockCommands.CMD_ENTRY_CARD, answered by 08 02 in state 21.
     */
    void sendEntryCardRequest() {
        enqueueSend(codec.encrypt(LockCommands.CMD_ENTRY_CARD, authKey), writeCharacteristic);
    }

    /**
     * Hand-built commands are 15 bytes: a two-byte opcode, arguments, and a zero-filled tail,
     * passed through codec.encrypt before queueing. Here bytes 2 to 9 carry the first 8 bytes of
     * entryCardCode, which must hold at least 8.
     */
    void sendRespondEntryCard() {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0x08;
        betterBArray[1] = (byte) 0x03;
        System.arraycopy(entryCardCode, 0, betterBArray, 2, 8);
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * The fixed LockCommands.CMD_UPDATE_TIME_10S, answered by 07 04 in state 23.
     */
    void sendUpdateTime10s() {
        enqueueSend(codec.encrypt(LockCommands.CMD_UPDATE_TIME_10S, authKey), writeCharacteristic);
    }

    /**
     * The fixed LockCommands.CMD_UPDATE_TIME_240S, answered by 07 04 in state 24.
     */
    void sendUpdateTime240s() {
        enqueueSend(codec.encrypt(LockCommands.CMD_UPDATE_TIME_240S, authKey), writeCharacteristic);
    }

    /**
     * Opcode 08 07 with the first 8 bytes of addCardCode in bytes 2 to 9; fewer than 8 bytes makes
     * arraycopy throw.
     */
    void sendAddCard() {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0x08;
        betterBArray[1] = (byte) 0x07;
        System.arraycopy(addCardCode, 0, betterBArray, 2, 8);
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * The fixed LockCommands.CMD_CLEAR_CARD, answered by 08 06 in state 26.
     */
    void sendClearCard() {
        enqueueSend(codec.encrypt(LockCommands.CMD_CLEAR_CARD, authKey), writeCharacteristic);
    }

    /**
     * Byte 2 takes only the low 8 bits of timestamp, so 300 becomes 44. Bytes 3 to 10 take
     * openTimeBytes, which must hold 8 bytes.
     */
    void sendOpenDuration1S(long timestamp) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0x07;
        betterBArray[1] = (byte) 0x05;
        betterBArray[2] = (byte) timestamp;
        System.arraycopy(openTimeBytes, 0, betterBArray, 3, 8);
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * Opcode 07 07 with only the low byte of timestamp in byte 2; the rest stays zero.
     */
    void sendOpenDuration100MS(long timestamp) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0x07;
        betterBArray[1] = (byte) 0x07;
        betterBArray[2] = (byte) timestamp;
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * location goes big-endian into bytes 2 to 5, so 0x00012345 is sent as 00 01 23 45.
     */
    void sendLocationCode(int location) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0x07;
        betterBArray[1] = (byte) 0x08;
        betterBArray[2] = (byte) ((location >> 24) & 0xFF);
        betterBArray[3] = (byte) ((location >> 16) & 0xFF);
        betterBArray[4] = (byte) ((location >> 8) & 0xFF);
        betterBArray[5] = (byte) (location & 0xFF);
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * The fixed LockCommands.CMD_RESET, answered by 07 0B in state 30.
     */
    void sendReset() {
        enqueueSend(codec.encrypt(LockCommands.CMD_RESET, authKey), writeCharacteristic);
    }

    /**
     * The fixed LockCommands.CMD_GET_LOCK_INFO, answered by F5 01 in state 31.
     */
    void sendGetLockInfo() {
        enqueueSend(codec.encrypt(LockCommands.CMD_GET_LOCK_INFO, authKey), writeCharacteristic);
    }

    /**
     * The fixed LockCommands.CMD_GET_LOCK_STATE, answered by F5 02 in state 32.
     */
    void sendGetLockState() {
        enqueueSend(codec.encrypt(LockCommands.CMD_GET_LOCK_STATE, authKey), writeCharacteristic);
    }

    /**
     * F5 03 with 1 for true and 0 for false in byte 2. The lock's reply carries the same opcode.
     */
    void sendNormalOpen(boolean flag) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x03;
        if (flag) betterBArray[2] = (byte) 0x01;
        else betterBArray[2] = (byte) 0x00;
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * F5 04 with the flag as 1 or 0 in byte 2.
     */
    void sendReverseLock(boolean flag) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x04;
        if (flag) betterBArray[2] = (byte) 0x01;
        else betterBArray[2] = (byte) 0x00;
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * F5 05 with the flag as 1 or 0 in byte 2.
     */
    void sendOpenTone(boolean flag) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x05;
        if (flag) betterBArray[2] = (byte) 0x01;
        else betterBArray[2] = (byte) 0x00;
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * F5 06 with the low byte of state in byte 2; the parameter hides the state-machine field
     * here.
     */
    void sendUseState(int state) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x06;
        betterBArray[2] = (byte) state;
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * F5 12 with the flag as 1 or 0 in byte 2.
     */
    void sendAntiLockAlarm(boolean flag) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x12;
        if (flag) betterBArray[2] = (byte) 0x01;
        else betterBArray[2] = (byte) 0x00;
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * Packet F5 07, then the unlock-type byte built from the three flags, then the password in
     * bytes 3 to 8. password must not be null, since new StringBuffer(null) throws.
     */
    void sendAddPassword(boolean passwordFlag, boolean cardFlag, boolean adminFlag, String password) {
        byte[] betterBArray = new byte[15];
        int password_i = passwordFlag ? 1 : 0;
        int card_i = cardFlag ? 1 : 0;
        int admin_i = adminFlag ? 1 : 0;
        // ByteUtil.toBitString builds a string from the three 0 or 1 values. It is padded with '0'
        // characters up to 8 and then reversed, so the padding ends up in front before
        // ByteUtil.bitsToByte converts it. With a three-character result, five zeros are appended
        // before the reversal.
        String infoString = ByteUtil.toBitString(password_i, card_i, admin_i);
        StringBuffer unlockTypeStringBuffer = new StringBuffer(infoString);
        for (int i = 0; i < 8 - infoString.length(); i++) {
            unlockTypeStringBuffer.append(0);
        }
        byte unlockType = ByteUtil.bitsToByte(unlockTypeStringBuffer.reverse().toString());
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x07;
        betterBArray[2] = unlockType;
        // The password is padded with 'f' to 12 characters, so "123456" becomes "123456ffffff".
        // ByteUtil.hexToBytes converts it and the first 6 bytes fill bytes 3 to 8. Longer input is
        // not trimmed, so only its first 6 converted bytes are sent.
        StringBuffer keyCode = new StringBuffer(password);
        if (password.length() < 12) {
            for (int i = 0; i < 12 - password.length(); i++) {
                keyCode.append('f');
            }
        }
        if (logEnabled) Log.i("SunLock", keyCode.toString());
        System.arraycopy(ByteUtil.hexToBytes(keyCode.toString()), 0, betterBArray, 3, 6);
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * Entering the mode sends 01 and the unlock-type byte in byte 3. Leaving sends 00 and FF, so
     * the three flags matter only when modeFlag is true.
     */
    void sendAddCardMode(boolean modeFlag, boolean passwordFlag, boolean cardFlag, boolean adminFlag) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x08;
        int password_i = passwordFlag ? 1 : 0;
        int card_i = cardFlag ? 1 : 0;
        int admin_i = adminFlag ? 1 : 0;
        String infoString = ByteUtil.toBitString(password_i, card_i, admin_i);
        StringBuffer unlockTypeStringBuffer = new StringBuffer(infoString);
        for (int i = 0; i < 8 - infoString.length(); i++) {
            unlockTypeStringBuffer.append(0);
        }
        byte unlockType = ByteUtil.bitsToByte(unlockTypeStringBuffer.reverse().toString());
        if (modeFlag) {
            betterBArray[2] = (byte) 0x01;
            betterBArray[3] = unlockType;
        } else {
            betterBArray[2] = (byte) 0x00;
            betterBArray[3] = (byte) 0xff;
        }
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * Same layout as sendAddCardMode with opcode F5 09: 01 plus the unlock type to enter, 00 plus
     * FF to leave.
     */
    void sendAddFingerprintMode(boolean modeFlag, boolean passwordFlag, boolean cardFlag, boolean adminFlag) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x09;
        int password_i = passwordFlag ? 1 : 0;
        int card_i = cardFlag ? 1 : 0;
        int admin_i = adminFlag ? 1 : 0;
        String infoString = ByteUtil.toBitString(password_i, card_i, admin_i);
        StringBuffer unlockTypeStringBuffer = new StringBuffer(infoString);
        for (int i = 0; i < 8 - infoString.length(); i++) {
            unlockTypeStringBuffer.append(0);
        }
        byte unlockType = ByteUtil.bitsToByte(unlockTypeStringBuffer.reverse().toString());
        if (modeFlag) {
            betterBArray[2] = (byte) 0x01;
            betterBArray[3] = unlockType;
        } else {
            betterBArray[2] = (byte) 0x00;
            betterBArray[3] = (byte) 0xff;
        }
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * F5 0A with the low bytes of type and index in bytes 2 and 3.
     */
    void sendDeleteKey(int type, int index) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x0A;
        betterBArray[2] = (byte) type;
        betterBArray[3] = (byte) index;
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * The fixed LockCommands.CMD_GET_KEY_COUNT, answered by F5 0B in state 41.
     */
    void sendGetKeyCount() {
        enqueueSend(codec.encrypt(LockCommands.CMD_GET_KEY_COUNT, authKey), writeCharacteristic);
    }

    /**
     * F5 0C with the low bytes of index, property and count in bytes 2 to 4. The count also bounds
     * the parse in state 42.
     */
    void sendGetKeyInfo(int keyIndex, int keyProperty, int keyQueryCount) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x0C;
        betterBArray[2] = (byte) keyIndex;
        betterBArray[3] = (byte) keyProperty;
        betterBArray[4] = (byte) keyQueryCount;
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * F5 0D followed by a fixed byte sequence in bytes 2 to 8 and a zero in byte 9. The lock
     * answers with F5 0D in state 43.
     */
    void sendRestoreFactory() {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x0D;
        betterBArray[2] = (byte) 0x52;
        betterBArray[3] = (byte) 0x65;
        betterBArray[4] = (byte) 0x73;
        betterBArray[5] = (byte) 0x74;
        betterBArray[6] = (byte) 0x6f;
        betterBArray[7] = (byte) 0x72;
        betterBArray[8] = (byte) 0x65;
        betterBArray[9] = (byte) 0x00;
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * Uses all 15 bytes: opcode, type in byte 2, old password in bytes 3 to 8, new password in
     * bytes 9 to 14. newPassword must not be null.
     */
    void sendChangePassword(int type, String oldPassword, String newPassword) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x11;
        betterBArray[2] = (byte) type;
        StringBuffer oldPasswordStringBuffer;
        // A null or empty old password is sent as six zero bytes. Any other value is padded with
        // 'f' to 12 characters, as in sendAddPassword.
        if (oldPassword == null || oldPassword.length() == 0) {
            // 没有设置过密码
            System.arraycopy(ByteUtil.hexToBytes("000000000000"), 0, betterBArray, 3, 6);
        } else {
            oldPasswordStringBuffer = new StringBuffer(oldPassword);
            if (oldPassword.length() < 12) {
                for (int i = 0; i < 12 - oldPassword.length(); i++) {
                    oldPasswordStringBuffer.append('f');
                }
            }
            System.arraycopy(ByteUtil.hexToBytes(oldPasswordStringBuffer.toString()), 0, betterBArray, 3, 6);
        }
        StringBuffer newPasswordStringBuffer = new StringBuffer(newPassword);
        if (newPassword.length() < 12) {
            for (int i = 0; i < 12 - newPassword.length(); i++) {
                newPasswordStringBuffer.append('f');
            }
        }
        System.arraycopy(ByteUtil.hexToBytes(newPasswordStringBuffer.toString()), 0, betterBArray, 9, 6);
        if (logEnabled) HexLogger.log("修改密码传入数据：", betterBArray);
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * Echoes bytes 0 to 11 of the saved event frame into bytes 2 to 13. deviceInfo must already be
     * set by an fff3 event, or arraycopy throws.
     */
    void sendMessageConfirm() {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x0E;
        System.arraycopy(deviceInfo, 0, betterBArray, 2, 12);
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * Opcode 07 04 with the low byte of time, the same opcode the replies to the update-time
     * commands carry.
     */
    void sendUpdateConnectTime(int time) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0x07;
        betterBArray[1] = (byte) 0x04;
        betterBArray[2] = (byte) time;
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * F5 13 with the low byte of gatewayMode in byte 2.
     */
    void sendGatewayMode(int gatewayMode) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x13;
        betterBArray[2] = (byte) gatewayMode;
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * F5 14 with the low byte of gatewayStatus in byte 2.
     */
    void sendGatewaySearch(int gatewayStatus) {
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0xF5;
        betterBArray[1] = (byte) 0x14;
        betterBArray[2] = (byte) gatewayStatus;
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
    }

    /**
     * Writes the value TimeUtils.toSecondsSince2000 returns for the current clock time big-endian
     * into bytes 2 to 5 of the 03 01 packet. It sets state 17 itself, so every path through it,
     * including the non-admin branch of state 11, waits for a time reply next.
     */
    void sendCalibrateTime() {
        // Logged whatever logEnabled holds, unlike the other log calls in the class.
        Log.i("SunLock", "准备校验时间");
        byte[] betterBArray = new byte[15];
        betterBArray[0] = (byte) 0x03;
        betterBArray[1] = (byte) 0x01;
        int delta = TimeUtils.toSecondsSince2000(Calendar.getInstance().getTimeInMillis());
        betterBArray[2] = (byte) ((delta >> 24) & 0xff);
        betterBArray[3] = (byte) ((delta >> 16) & 0xff);
        betterBArray[4] = (byte) ((delta >> 8) & 0xff);
        betterBArray[5] = (byte) (delta & 0xff);
        enqueueSend(codec.encrypt(betterBArray, authKey), writeCharacteristic);
        state = 17;
    }

    /**
     * Second step of the admin bind, sent from state 11. State 117 expects a 05 01 answer.
     */
    void sendBindRequest() {
        enqueueSend(codec.encrypt(LockCommands.CMD_BIND_REQUEST, authKey), writeCharacteristic);
    }

    /**
     * Third step of the admin bind, sent after key A arrives. State 118 expects a 05 02 answer.
     */
    void sendSessionKey() {
        enqueueSend(codec.encrypt(LockCommands.CMD_SESSION_KEY, authKey), writeCharacteristic);
    }

    /**
     * Turns a lock status byte into the negative code that listeners and ErrorCodeMessages use.
     * 0x01 to 0x08 map to -100 to -107, 0x09 maps to -101, 0x0A to 0x13 map to -117 to -126, 0x21
     * maps to -137, and 0x80 to 0x89 map to -127 to -136. Anything else, 0x00 included, gives
     * -116. For example, 0x0C gives -119.
     */
    int mapErrorCode(byte code) {
        switch (code) {
            case 0x01:
                return -100;
            case 0x02:
                return -101;
            case 0x03:
                return -102;
            case 0x04:
                return -103;
            case 0x05:
                return -104;
            case 0x06:
                return -105;
            case 0x07:
                return -106;
            case 0x08:
                return -107;
            case 0x09:
                return -101;
            case 0x0A:
                return -117;
            case 0x0B:
                return -118;
            case 0x0C:
                return -119;
            case 0x0D:
                return -120;
            case 0x0E:
                return -121;
            case 0x0F:
                return -122;
            case 0x10:
                return -123;
            case 0x11:
                return -124;
            case 0x12:
                return -125;
            case 0x13:
                return -126;
            case 0x21:
                return -137;
            // Java bytes are signed, so 0x80 as an int literal is out of byte range. The casts
            // make these labels match the byte values -128 to -119.
            case (byte) 0x80:
                return -127;
            case (byte) 0x81:
                return -128;
            case (byte) 0x82:
                return -129;
            case (byte) 0x83:
                return -130;
            case (byte) 0x84:
                return -131;
            case (byte) 0x85:
                return -132;
            case (byte) 0x86:
                return -133;
            case (byte) 0x87:
                return -134;
            case (byte) 0x88:
                return -135;
            case (byte) 0x89:
                return -136;
            default:
                return -116;
        }
    }

}

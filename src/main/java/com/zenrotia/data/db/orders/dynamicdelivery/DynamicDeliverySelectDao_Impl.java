package com.zenrotia.data.db.orders.dynamicdelivery;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zenrotia.data.db.orders.entity.DynamicDeliverySelectModelEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class DynamicDeliverySelectDao_Impl extends DynamicDeliverySelectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DynamicDeliverySelectModelEntity> __insertionAdapterOfDynamicDeliverySelectModelEntity;

  private final EntityDeletionOrUpdateAdapter<DynamicDeliverySelectModelEntity> __deletionAdapterOfDynamicDeliverySelectModelEntity;

  private final EntityDeletionOrUpdateAdapter<DynamicDeliverySelectModelEntity> __updateAdapterOfDynamicDeliverySelectModelEntity;

  public DynamicDeliverySelectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDynamicDeliverySelectModelEntity = new EntityInsertionAdapter<DynamicDeliverySelectModelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `dynamic_delivery_select` (`id`,`data_key`,`map_json`,`value`,`value_key`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DynamicDeliverySelectModelEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDataKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDataKey());
        }
        if (entity.getMapJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMapJson());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
        if (entity.getKeyvalue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKeyvalue());
        }
      }
    };
    this.__deletionAdapterOfDynamicDeliverySelectModelEntity = new EntityDeletionOrUpdateAdapter<DynamicDeliverySelectModelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `dynamic_delivery_select` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DynamicDeliverySelectModelEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfDynamicDeliverySelectModelEntity = new EntityDeletionOrUpdateAdapter<DynamicDeliverySelectModelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `dynamic_delivery_select` SET `id` = ?,`data_key` = ?,`map_json` = ?,`value` = ?,`value_key` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DynamicDeliverySelectModelEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDataKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDataKey());
        }
        if (entity.getMapJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMapJson());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
        if (entity.getKeyvalue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKeyvalue());
        }
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public void insert(final DynamicDeliverySelectModelEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDynamicDeliverySelectModelEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends DynamicDeliverySelectModelEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDynamicDeliverySelectModelEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DynamicDeliverySelectModelEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDynamicDeliverySelectModelEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DynamicDeliverySelectModelEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDynamicDeliverySelectModelEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DynamicDeliverySelectModelEntity> getAllByDataKey(final String dataKey) {
    final String _sql = "SELECT * FROM dynamic_delivery_select WHERE data_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dataKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataKey = CursorUtil.getColumnIndexOrThrow(_cursor, "data_key");
      final int _cursorIndexOfMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "map_json");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfKeyvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "value_key");
      final List<DynamicDeliverySelectModelEntity> _result = new ArrayList<DynamicDeliverySelectModelEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DynamicDeliverySelectModelEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDataKey;
        if (_cursor.isNull(_cursorIndexOfDataKey)) {
          _tmpDataKey = null;
        } else {
          _tmpDataKey = _cursor.getString(_cursorIndexOfDataKey);
        }
        final String _tmpMapJson;
        if (_cursor.isNull(_cursorIndexOfMapJson)) {
          _tmpMapJson = null;
        } else {
          _tmpMapJson = _cursor.getString(_cursorIndexOfMapJson);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpKeyvalue;
        if (_cursor.isNull(_cursorIndexOfKeyvalue)) {
          _tmpKeyvalue = null;
        } else {
          _tmpKeyvalue = _cursor.getString(_cursorIndexOfKeyvalue);
        }
        _item = new DynamicDeliverySelectModelEntity(_tmpId,_tmpDataKey,_tmpMapJson,_tmpValue,_tmpKeyvalue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DynamicDeliverySelectModelEntity findByKeyValue(final String keyValue) {
    final String _sql = "SELECT * FROM dynamic_delivery_select WHERE value_key = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyValue);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataKey = CursorUtil.getColumnIndexOrThrow(_cursor, "data_key");
      final int _cursorIndexOfMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "map_json");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfKeyvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "value_key");
      final DynamicDeliverySelectModelEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpDataKey;
        if (_cursor.isNull(_cursorIndexOfDataKey)) {
          _tmpDataKey = null;
        } else {
          _tmpDataKey = _cursor.getString(_cursorIndexOfDataKey);
        }
        final String _tmpMapJson;
        if (_cursor.isNull(_cursorIndexOfMapJson)) {
          _tmpMapJson = null;
        } else {
          _tmpMapJson = _cursor.getString(_cursorIndexOfMapJson);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpKeyvalue;
        if (_cursor.isNull(_cursorIndexOfKeyvalue)) {
          _tmpKeyvalue = null;
        } else {
          _tmpKeyvalue = _cursor.getString(_cursorIndexOfKeyvalue);
        }
        _result = new DynamicDeliverySelectModelEntity(_tmpId,_tmpDataKey,_tmpMapJson,_tmpValue,_tmpKeyvalue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

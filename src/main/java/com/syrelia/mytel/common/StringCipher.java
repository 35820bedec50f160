/*
 * Turns a string into a hex string and back using in-place XOR passes over its bytes, each pass
 * seeded with a fixed constant at its starting end. In every pass a byte equal to its
 * already-processed neighbour is skipped rather than XORed. Both methods return null for null or
 * empty input.
 */
package com.syrelia.mytel.common;

import android.text.TextUtils;

import java.nio.ByteBuffer;

public class StringCipher
{
  // XOR-chains the bytes forwards and backwards, then writes them as hex
  public static String encode(String text)
  {
    if (TextUtils.isEmpty(text)) {
      return null;
    }
    byte[] bytes = text.getBytes();
    int length = bytes.length;
    int i = 0;
    // The forward pass compares each byte with the previous byte after that one was already
    // changed, so the changes chain from the start.
    while (i < length)
    {
      if (i == 0) {
        bytes[0] = ((byte)(bytes[0] ^ 0x45));
      } else if (bytes[i] != bytes[(i - 1)]) {
        bytes[i] = ((byte)(bytes[i] ^ bytes[(i - 1)]));
      }
      i += 1;
    }
    i = length - 1;
    // The backward pass chains the same way from the end, and starts only once the forward pass
    // has finished.
    while (i >= 0)
    {
      if (i == length - 1) {
        bytes[i] = ((byte)(bytes[i] ^ 0x62));
      } else if (bytes[i] != bytes[(i + 1)]) {
        bytes[i] = ((byte)(bytes[i] ^ bytes[(i + 1)]));
      }
      i -= 1;
    }
    String result = "";
    i = 0;
    while (i < length)
    {
      // The AND binds before the OR, so byte 0x0a becomes ffffff0a and substring(6) keeps "0a",
      // giving exactly two zero-padded hex digits per byte.
      result = result + Integer.toHexString(bytes[i] & 0xFF | 0xFFFFFF00).substring(6);
      i += 1;
    }
    return result;
  }
  
  // Reverses encode: parses the hex and undoes both XOR chains
  public static String decode(String text)
  {
    if (TextUtils.isEmpty(text)) {
      return null;
    }
    try
    {
      StringBuffer buffer = new StringBuffer(text);
      // Two hex characters make one byte; an odd length or a non-hex character throws while
      // parsing and ends in the null return below.
      ByteBuffer byteBuffer = ByteBuffer.allocate(text.length() / 2);
      int i = 0;
      while (i < text.length())
      {
        byteBuffer.put((byte)((Integer.parseInt(buffer.substring(i, i + 1), 16) << 4) + Integer.parseInt(buffer.substring(i + 1, i + 2), 16)));
        i += 2;
      }
      byte[] bytes = byteBuffer.array();
      i = 0;
      // The backward pass is undone first, walking forward, because each byte's encoded right
      // neighbour is still unchanged when it is used.
      while (i < bytes.length)
      {
        if (i == bytes.length - 1) {
          bytes[(bytes.length - 1)] = ((byte)(bytes[(bytes.length - 1)] ^ 0x62));
        } else if (bytes[i] != bytes[(i + 1)]) {
          bytes[i] = ((byte)(bytes[i] ^ bytes[(i + 1)]));
        }
        i += 1;
      }
      i = bytes.length - 1;
      // The forward pass is then undone walking backward, for the same reason with the left
      // neighbour.
      while (i >= 0)
      {
        if (i == 0) {
          bytes[0] = ((byte)(bytes[0] ^ 0x45));
        } else if (bytes[i] != bytes[(i - 1)]) {
          bytes[i] = ((byte)(bytes[i] ^ bytes[(i - 1)]));
        }
        i -= 1;
      }
      return new String(bytes, "UTF-8");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
}

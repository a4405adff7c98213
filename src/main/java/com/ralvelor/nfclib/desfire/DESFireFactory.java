package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralvelor.codec.IntScratch;
import com.ralvelor.codec.SeedState;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.ILogger;
import com.ralvelor.nfclib.license.LicenseManager;

import java.util.Arrays;

/**
 * <p>Factory method to get {@link IDESFire} interface implementation.</p> 
 * 
 */
public class DESFireFactory {
	private static final byte[] NTAG413_VERSION = {};
	private static DESFireFactory instance = null;

	// Tables and switches used by the string decoders, filled in by initStatics().
	private static char[] charTable;
	private static int offset;
	private static char[] bitTable;
	private static boolean useSource;
	private static boolean reverseSource;

	// Counters stepped on most calls; some parities lead to a thrown exception.
	private static int cursor = 1;
	private static int slot;

	DESFireFactory() {
		// Package-private constructor; use getInstance().
	}
	
	 /**
     * <p>Retrieve the instance of the singleton wrapper for DESFireFactory class.</p>
     *
     * @return the instance of the singleton wrapper.
     */
	public static DESFireFactory getInstance() {
		cursor = (slot + 91) % 128;
		if(!LicenseManager.isLicenseValid()) {
			throw new NxpNfcLibException(decodeTableString(127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null, null, "").intern());
		}
		if(instance == null) {
			
			instance = new DESFireFactory();
			cursor = (slot + 69) % 128;
		}
		return instance;
	}
	
	
	/**
	 * <p>Return an IDESFire interface implementation based on a passed customModules {@link CustomModules}.</p>
	 *
	 * @param customModules the {@link CustomModules} instance which provides contextual information to the library.
	 * @return an instance of {@link IDESFireEV1}
	 *  
	 */
	public IDESFireEV1 getDESFire(CustomModules customModules) {
		int i = slot + 59;
		cursor = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		if(customModules == null) {
			cursor = (slot + 7) % 128;
			return null;
		}
		if(!LicenseManager.isDESFireEV1Allowed())
			throw new NxpNfcLibException(decodeBitString(true, new int[]{},"").intern());
		return new DESFireEV1(customModules);
	}
	
	/**
	 * <p>Return an IDESFireEV1PredictableChallenge interface implementation based on a passed customModules {@link CustomModules}.</p>
	 *
	 * @param customModules the {@link CustomModules} instance which provides contextual information to the library.
	 * @return an instance of {@link IDESFireEV1PredictableChallenge}
	 *  
	 */
	public IDESFireEV1PredictableChallenge getDESFireEV1PredictableChallenge(
			CustomModules customModules) {
		if(customModules == null) {
			int i = cursor + 47;
			slot = i % 128;
			if (i % 2 != 0) {
				throw null;
			}
			return null;
		}
		if(!LicenseManager.isDESFireEV1Allowed())
			throw new NxpNfcLibException(decodeBitString(true, new int[]{},"").intern());
		DESFireEV1PredictableChallenge challenge = new DESFireEV1PredictableChallenge(customModules);
		int i = slot + 31;
		cursor = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		return challenge;
	}
	
	/**
	 * <p>Return an IDESFireEV2 interface implementation based on a passed customModules {@link CustomModules}.</p>
	 *
	 * @param customModules the {@link CustomModules} instance which provides contextual information to the library.
	 * @return an instance of {@link IDESFireEV2}
	 *  
	 */
	public IDESFireEV2 getDESFireEV2(CustomModules customModules) {
		int i = slot + 49;
		cursor = i % 128;
		if (i % 2 == 0) {
			int trap = 16 / 0;
		}
		if(customModules == null) {
			int step = slot + 89;
			cursor = step % 128;
			if (step % 2 == 0) {
				int trap = 51 / 0;
			}
			return null;
		}
		if(!LicenseManager.isDESFireEV2Allowed())
			throw new NxpNfcLibException(decodeBitString(false, new int[]{},"").intern());
		DESFireEV2 desfire = new DESFireEV2(customModules);
		int next = cursor + 69;
		slot = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return desfire;
	}
	
	/**
	 * <p>Return an IDESFireEV3 interface implementation based on a passed customModules {@link CustomModules}.</p>
	 *
	 * @param customModules the {@link CustomModules} instance which provides contextual information to the library.
	 * @return an instance of {@link IDESFireEV3}
	 *
	 */
	public IDESFireEV3 getDESFireEV3(final CustomModules customModules) {
		int i = cursor + 103;
		slot = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
		if (customModules == null) {
			slot = (cursor + 23) % 128;
			return null;
		}

		if (!LicenseManager.isDESFireEV2Allowed())
			throw new NxpNfcLibException(decodeBitString(false, new int[]{},"").intern());

		return new DESFireEV3(customModules);
	}

	/**
	 * <p>Return an IDESFireEV3C interface implementation based on a passed customModules {@link CustomModules}.</p>
	 *
	 * @param customModules the {@link CustomModules} instance which provides contextual information to the library.
	 * @return an instance of {@link IDESFireEV3C}
	 *
	 */
	public IDESFireEV3C getDESFireEV3C(final CustomModules customModules) {
		if (customModules == null) {
			cursor = (slot + 45) % 128;
			int i = cursor + 9;
			slot = i % 128;
			if (i % 2 != 0) {
				int trap = 71 / 0;
			}
			return null;
		}

		if (!LicenseManager.isDESFireEV2Allowed())
			throw new NxpNfcLibException(decodeBitString(false, new int[]{},"").intern());

		DESFireEV3C desfire = new DESFireEV3C(customModules);
		int i = cursor + 87;
		slot = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
		return desfire;
	}

	/**
	 * <p>Return an INTag413DNA interface implementation based on a passed customModules {@link CustomModules}.</p>
	 *
	 * @param customModules the {@link CustomModules} instance which provides contextual information to the library.
	 * @return an instance of {@link INTag413DNA}
	 *
	 */
	public INTag413DNA getNTag413DNA(final CustomModules customModules) {
		if (customModules == null) {
			cursor = (slot + 67) % 128;
			int i = cursor + 69;
			slot = i % 128;
			if (i % 2 != 0) {
				throw null;
			}
			return null;
		}

		if (!LicenseManager.isNtagAllowed())
			throw new NxpNfcLibException(decodeBitString(true, new int[]{},"").intern());

		return new NTag413DNA(customModules);
	}


	/**
	 * <p>Return an IMIFAREIdentity interface implementation based on a passed customModules {@link CustomModules}.</p>
	 *
	 * @param customModules the {@link CustomModules} instance which provides contextual information to the library.
	 * @return an instance of {@link IMIFAREIdentity}
	 */
	public IMIFAREIdentity getMIFAREIdentity(final CustomModules customModules) {
		MIFAREIdentity identity = new MIFAREIdentity(customModules);
		slot = (cursor + 89) % 128;
		return identity;
	}

	/**
	 * <p>Return an IDESFireLight interface implementation based on a passed customModules {@link CustomModules}.</p>
	 *
	 * @param customModules the {@link CustomModules} instance which provides contextual information to the library.
	 * @return an instance of {@link IDESFireLight}
	 *
	 */
	public IDESFireLight getDESFireLight(final CustomModules customModules) {
		DESFireLightImpl light = new DESFireLightImpl(customModules);
		int i = cursor + 99;
		slot = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
		return light;
	}

	/**
	 * <p>Return an instance of {@link INTAG424DNA} interface implementation based on the passed customModules - {@link CustomModules}.</p>
	 *
	 * @param customModules - The {@link CustomModules} instance which provides contextual information to the library.
	 * @return - An instance of {@link INTAG424DNA}
	 * @throws NxpNfcLibException - In case the license does not allow NTAG.
	 */
	public INTAG424DNA getNTAG424DNA(CustomModules customModules) {
		cursor = (slot + 101) % 128;
		if (customModules == null) {
			return null;
		}
		if (!LicenseManager.isNtagAllowed())
			throw new NxpNfcLibException(decodeTableString((android.os.Process.myPid() >> 22) + 127, null, null, "").intern());
		NTAG424DNAImpl ntag = new NTAG424DNAImpl(customModules);
		cursor = (slot + 35) % 128;
		return ntag;
	}

	/**
	 * <p>Return an instance of {@link INTAG424DNATT} interface implementation based on the passed customModules - {@link CustomModules}.</p>
	 *
	 * @param customModules - The {@link CustomModules} instance which provides contextual information to the library.
	 * @return - An instance of {@link INTAG424DNATT}
	 * @throws NxpNfcLibException - In case the license does not allow NTAG.
	 */
	public INTAG424DNATT getNTAG424DNATT(CustomModules customModules) {
		int i = slot + 31;
		int step = i % 128;
		cursor = step;
		if (i % 2 == 0) {
			throw null;
		}
		if (customModules == null) {
			step++;
			slot = step % 128;
			if (step % 2 != 0) {
				int trap = 3 / 0;
			}
			return null;
		}
		if (!LicenseManager.isNtagAllowed())
			throw new NxpNfcLibException(decodeTableString(127-View.MeasureSpec.getMode(0), null, null, "").intern());
		return new NTAG424DNATTImpl(customModules);
	}

	
	/**
	 * <p>Check if DESFire EV1 card is present.</p>
	 * 
	 * @return true if DESfire EV1 card present, else false.
	 */
	public boolean isCardDESFireEV1(CustomModules customModules){
		byte[] versionInfo = getVersionFromDESFireCard(customModules, CardType.DESFireEV1);
		if (versionInfo == null) return false;
		if(versionInfo.length == 28  && (versionInfo[0] == 0x04)) {
			int step = slot;
			cursor = (step + 37) % 128;
			if (versionInfo[3] == 0x01) {
				cursor = (step + 115) % 128;
				if (versionInfo[1] == 0x01) {
					step += 9;
					cursor = step % 128;
					return step % 2 != 0;
				}
				step += 7;
				cursor = step % 128;
			}
		}
		return false;
	}
	
	
	/**
	 * <p>Check if DESFire EV2 card is present.</p>
	 * 
	 * @return true if DESfire EV2 card present, else false.
	 */
	public boolean isCardDESFireEV2(CustomModules customModules){
		byte[] versionInfo = getVersionFromDESFireCard(customModules, CardType.DESFireEV2);
		if(versionInfo == null) {
			int i = slot + 107;
			cursor = i % 128;
			if (i % 2 == 0) {
				throw null;
			}
			return false;
		}
		if(versionInfo.length == 28) {
			int step = slot;
			int i = step + 23;
			cursor = i % 128;
			if ((i % 2 == 0 ? versionInfo[0] == 0x03 : versionInfo[0] == 0x04) && (versionInfo[3] == 0x12)) {
				cursor = (step + 117) % 128;
				return true;
			}
		}
		return false;
	}

	public boolean isCardNTag413DNA(CustomModules customModules) {
		byte[] versionInfo = getVersionFromNTag413Card(customModules);
		if (versionInfo == null) return false;
		if (versionInfo.length >= 7) {
			int i = slot + 43;
			cursor = i % 128;
			boolean result = i % 2 == 0 ? Arrays.equals(Arrays.copyOf(versionInfo, 75), NTAG413_VERSION)
					: Arrays.equals(Arrays.copyOf(versionInfo, 7), NTAG413_VERSION);
			slot = (cursor + 25) % 128;
			return result;
		}
		return false;
	}

	private byte[] getVersionFromNTag413Card(CustomModules customModules) {
		byte[] versionInfo = new byte[0];

		IDESFireEV1 desfire = new DESFireEV2(customModules);

		try {
			versionInfo = desfire.getVersion();
			if(versionInfo.length < 3){
				customModules.getLogger().log(ILogger.LogLevel.DEBUG, "", decodeBitString(true, new int[]{},"").intern());
				desfire.getReader().close();
				desfire.getReader().connect();
				desfire.setCommandSet(IDESFireEV1.CommandSet.ISO);
				versionInfo = desfire.getVersion();
			}
		} catch (final Exception e) {
			customModules.getLogger().log(ILogger.LogLevel.DEBUG, "", e.getMessage(), e);
		}

		if(versionInfo.length <= 3){
			try {
				customModules.getLogger().log(ILogger.LogLevel.DEBUG, "", decodeTableString(127 - (ViewConfiguration.getEdgeSlop() >> 16), null, null, "").intern());
				desfire.getReader().close();
				desfire.getReader().connect();
				desfire.setCommandSet(IDESFireEV1.CommandSet.ISO);
				versionInfo = desfire.getVersion();
			} catch (final Exception e) {
				customModules.getLogger().log(ILogger.LogLevel.DEBUG, "", e.getMessage(), e);
			}
		}

		try {
			if (desfire.getReader().isConnected()) {
				int i = cursor + 23;
				slot = i % 128;
				desfire.getReader().close();
				if (i % 2 != 0) {
					int trap = 12 / 0;
				}
			}
		} catch (final Exception e) {
			customModules.getLogger().log(ILogger.LogLevel.DEBUG, "", e.getMessage(), e);
		}
		cursor = (slot + 23) % 128;
		return versionInfo;
	}

	private byte[] getVersionFromDESFireCard(CustomModules customModules, CardType cardType){
		cursor = (slot + 97) % 128;
		IDESFireEV1 desfire = null;
		byte[] versionInfo = new byte[0];
		if(cardType == CardType.DESFireEV1){
			if(!LicenseManager.isDESFireEV1Allowed())
				throw new NxpNfcLibException(decodeBitString(true, new int[]{},"").intern());
			desfire = new DESFireEV1(customModules);
		}else if(cardType == CardType.DESFireEV2){
			int i = slot + 1;
			cursor = i % 128;
			if (i % 2 == 0) {
				LicenseManager.isDESFireEV2Allowed();
				throw null;
			}
			if(!LicenseManager.isDESFireEV2Allowed())
				throw new NxpNfcLibException(decodeBitString(false, new int[]{},"").intern());
			desfire = new DESFireEV2(customModules);
		} else if(cardType == CardType.NTag413DNA) {
			desfire = new DESFireEV2(customModules);
		}
		if(desfire!=null){
			try {
				versionInfo = desfire.getVersion();
				if(versionInfo.length < 3){
					customModules.getLogger().log(ILogger.LogLevel.DEBUG, "", decodeBitString(true, new int[]{},"").intern());
					desfire.getReader().close();
					desfire.getReader().connect();
					desfire.setCommandSet(IDESFireEV1.CommandSet.ISO);
					versionInfo = desfire.getVersion();
				}
			} catch (Exception e) {
				customModules.getLogger().log(ILogger.LogLevel.DEBUG, "", e.getMessage(), e);
			}
		}
		if(versionInfo.length <= 3){
			try {
				customModules.getLogger().log(ILogger.LogLevel.DEBUG, "", decodeTableString(KeyEvent.getDeadChar(0, 0)+127, null, null, "").intern());
				if(desfire !=null){
					slot = (cursor + 45) % 128;
					desfire.getReader().close();
					desfire.getReader().connect();
					desfire.setCommandSet(IDESFireEV1.CommandSet.ISO);
					versionInfo = desfire.getVersion();
				}
			} catch (Exception e) {
				customModules.getLogger().log(ILogger.LogLevel.DEBUG, "", e.getMessage(), e);
			}
		}
		return versionInfo;
	}

	
	
	/**
	 * <p>Check if MIFARE IDentity card is present.</p>
	 * 
	 * @param customModules the {@link CustomModules} instance which provides contextual information to the library.
	 * @return true if MIFARE IDentity card present else false.
	 */
	public boolean isCardMIFAREIdentity(CustomModules customModules){
		final IMIFAREIdentity identity = new MIFAREIdentity(customModules);
		byte[] fciData = null;
		boolean identityFound = false;
		try {
			try {
				identity.getReader().close();
				identity.getReader().connect();
				fciData = identity.selectMIFAREIdentityAppAndReturnFCI();
				if(fciData != null && fciData.length > 0) {
					int step = slot;
					cursor = (step + 125) % 128;
					if((fciData[0] & 0xff) == 0xAA) {
						int responseType = fciData[2] & 0xff;
						if (responseType != 0xC1) {
							cursor = (step + 37) % 128;
						}
						if((responseType == 0xC1 || responseType == 0xC2)
								&& MIFAREIdentityUtility.getInstance().getFCIInfoObjectForC1Type(fciData).getIdentityType()
								.contains(decodeBitString(false, new int[]{},"").intern())) {
							identity.getReader().close();
							identityFound = true;
						}
					}
				}
			} catch (final Exception e) {
				customModules.getLogger().log(ILogger.LogLevel.DEBUG, decodeBitString(false, new int[]{},"").intern(), decodeTableString(127-TextUtils.getTrimmedLength(""), null, null, "").intern() + e.getMessage());
				identity.getReader().close();
				// handled like an empty response below
				fciData = null;
			}
		} catch (final Throwable t) {
			identity.getReader().close();
			throw rethrow(t);
		}
		if (fciData == null || fciData.length <= 0) {
			identity.getReader().close();
			identity.getReader().close();
			return false;
		}
		if (identityFound) {
			identity.getReader().close();
			return true;
		}
		identity.getReader().close();
		int i = slot + 15;
		cursor = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		return false;
		
	}

	public boolean isCardDESFireEV3(byte[] versionInfo) {
		int i = cursor + 7;
		int step = i % 128;
		slot = step;
		if (i % 2 != 0) {
			throw null;
		}
		if(versionInfo != null && versionInfo.length == 28 && (versionInfo[0] == 0x04)){
			cursor = (step + 73) % 128;
			if (versionInfo[1] == 0x01) {
				int check = step + 63;
				cursor = check % 128;
				if (((check % 2 == 0 ? versionInfo[2] == 0x00 : versionInfo[2] == 0x01) || (versionInfo[2] == 0x02))
						&& (versionInfo[3] == 0x33)) {
					cursor = (step + 73) % 128;
					if (versionInfo[6] == 0x05) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public boolean isCardDESFireEV3C(byte[] versionInfo){
		if(versionInfo != null){
			int i = slot + 77;
			int step = i % 128;
			cursor = step;
			if((i % 2 == 0 ? versionInfo.length == 40 : versionInfo.length == 28) && (versionInfo[0] == 0x04) && (versionInfo[1] == 0x01)){
				int check = step + 57;
				slot = check % 128;
				if (check % 2 != 0 ? versionInfo[3] != 0x01 : versionInfo[2] != 0x01) {
					int next = step + 109;
					slot = next % 128;
					if (next % 2 != 0 ? versionInfo[4] != 0x04 : versionInfo[2] != 0x02) {
						return false;
					}
				}
				if((versionInfo[3] == 0x33) && (versionInfo[6] == 0x04)){
					return true;
				}
			}
		}
		return false;
	}

    private static String decodeTableString(
            int shift,
            String charSource,
            int[] indexSource,
            String byteSource)
    {
        byte[] sourceBytes = null;
        char[] sourceChars = null;

        if (byteSource != null) {
            try {
                sourceBytes = byteSource.getBytes("");
            } catch (Throwable ee) {
                throw rethrow(ee);
            }
        }

        if (charSource != null) {
            sourceChars = charSource.toCharArray();
        }

        synchronized (IntScratch.lock) {
            char[] table = DESFireFactory.charTable;
            int base = DESFireFactory.offset;

            if (DESFireFactory.reverseSource) {
                IntScratch.length = sourceBytes.length;
                char[] decoded = new char[IntScratch.length];
                IntScratch.index = 0;

                while (IntScratch.index < IntScratch.length) {
                    decoded[IntScratch.index] = (char)(table[sourceBytes[IntScratch.length-1-IntScratch.index] + shift] - base);
                    IntScratch.index++;
                }
                return new String(decoded);
            } else if (DESFireFactory.useSource) {
                IntScratch.length = sourceChars.length;
                char[] decoded = new char[IntScratch.length];
                IntScratch.index = 0;

                while (IntScratch.index < IntScratch.length) {
                    decoded[IntScratch.index] = (char)(table[sourceChars[IntScratch.length-1-IntScratch.index] - shift] - base);
                    IntScratch.index++;
                }
                return new String(decoded);
            } else {
                IntScratch.length = indexSource.length;
                char[] decoded = new char[IntScratch.length];
                IntScratch.index = 0;

                while (IntScratch.index < IntScratch.length) {
                    decoded[IntScratch.index] = (char)(table[indexSource[IntScratch.length-1-IntScratch.index] - shift] - base);
                    IntScratch.index++;
                }
                return new String(decoded);
            }
        }
    }

    private static String decodeBitString(
            boolean reverse,
            int[] layout,
            String bitSource)
    {
        byte[] sourceBits = null;
        char[] chars = null;
        int length;
        int shift;

        if (bitSource != null) {
            try {
                sourceBits = bitSource.getBytes("");
            } catch (Throwable ee) {
                throw rethrow(ee);
            }
        }

        synchronized (SeedState.lock) {
            int start = layout[0];
            length = layout[1];
            shift = layout[2];
            int rotation = layout[3];
            char[] table = DESFireFactory.bitTable;
            System.arraycopy(table, start, chars = new char[length], 0, length);

            if (sourceBits != null) {
                SeedState.index = 0;
                char previous = (char)0x0;
                char[] expanded = new char[length];

                while (SeedState.index < length) {
                    if (sourceBits[SeedState.index] == 1) {
                        expanded[SeedState.index] = (char)((chars[SeedState.index]<<1) + 1 - previous);
                    } else {
                        expanded[SeedState.index] = (char)((chars[SeedState.index]<<1) - previous);
                    }
                    previous = expanded[SeedState.index];
                    SeedState.index++;
                }

                chars = expanded;
            }

            if (rotation > 0) {
                char[] copy = new char[length];

                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length-rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length-rotation);
            }

            if (reverse) {
                char[] reversed = new char[length];

                SeedState.index = 0;

                while (SeedState.index < length) {
                    reversed[SeedState.index] = chars[length-SeedState.index-1];
                    SeedState.index++;
                }

                chars = reversed;
            }

            if (shift > 0) {
                SeedState.index = 0;

                while (SeedState.index < length) {
                    chars[SeedState.index] -= layout[2];
                    SeedState.index++;
                }
            }

            return new String(chars);
        }
    }

    static void initStatics()
    {
        DESFireFactory.reverseSource = true;
        DESFireFactory.charTable = new char[] {};

        DESFireFactory.useSource = true;
        DESFireFactory.offset = 42;
        DESFireFactory.bitTable = new char[] {};

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStatics();
        int i = DESFireFactory.cursor + 7;
        DESFireFactory.slot = i % 128;

        if (i % 2 != 0) {
            int trap = 61 / 0;
        }

    }

}
